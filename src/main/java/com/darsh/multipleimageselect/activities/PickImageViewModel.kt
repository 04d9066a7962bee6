/*
 * Feeds an image picker screen with three lists: recent photos, device albums, and the images of
 * the chosen album. Recent photos come from the repository's LiveData. Each change is debounced on
 * the main-looper handler and checked for existence, and the survivors are published to pickItems
 * behind fixed camera and gallery entries. Permission drives loading: whenever hasPermission is
 * set to true, albums and album images load on a Default-dispatcher coroutine and the current
 * recents are processed again. MediaStore content observers reload albums and album images, and
 * onCleared detaches every observer registered here.
 */
package com.darsh.multipleimageselect.activities

import android.app.Application
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.darsh.multipleimageselect.base.BaseViewModel
import com.darsh.multipleimageselect.database.RecentPhoto
import com.darsh.multipleimageselect.database.RecentPhotoRepository
import com.darsh.multipleimageselect.model.Album
import com.darsh.multipleimageselect.model.Image
import com.darsh.multipleimageselect.model.PickImageItem
import com.darsh.multipleimageselect.model.transList
import com.darsh.multipleimageselect.utils.getFileSizeFromUri
import com.darsh.multipleimageselect.utils.ImageService
import com.darsh.multipleimageselect.utils.MultiplePermissionsContract
import com.darsh.multipleimageselect.utils.applySchedulers
import com.darsh.multipleimageselect.utils.pathExists
import com.darsh.multipleimageselect.utils.hasMediaPermissions
import com.darsh.multipleimageselect.utils.registerContentObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickImageViewModel(vmApplication: Application) : BaseViewModel(vmApplication) {

    companion object {
        const val ALL_ALBUM_NAME = "All"
        const val CONTENT_URI_PREFIX = "content://"
    }

    /**
     * Each run adds its subscription to the inherited disposables, so the work can be disposed
     * with the ViewModel.
     */
    private inner class DebouncedRecentLoader(private val recentPhotos: List<RecentPhoto>) : Runnable {
        override fun run() {
            disposables.add(
                createRecentItemsObservable(recentPhotos, application)
                    .applySchedulers()
                    .subscribe(RecentItemsConsumer(), RecentItemsErrorConsumer())
            )
        }
    }

    private inner class RecentItemsConsumer : Consumer<List<PickImageItem>> {
        override fun accept(data: List<PickImageItem>) {
            _pickItems.postValue(data)
        }
    }

    private inner class RecentItemsErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // A failure leaves pickItems fully empty, without even the camera and gallery entries.
            _pickItems.postValue(emptyList())
        }
    }

    private val application: Application = vmApplication
    private val localImageStore = RecentPhotoRepository(vmApplication)
    private val recentImagesSource = localImageStore.recentPhotos
    private val removeModeState = MutableLiveData<Boolean>()
    private val _pickItems = MutableLiveData<List<PickImageItem>>()
    private val albumRepository = ImageService(vmApplication)
    private val _hasPermission = MutableLiveData<Boolean>()
    private val _settingsEnabled = MutableLiveData<Boolean>()
    private val _selectedCount = MutableLiveData<Int>()
    private val _albums = MutableLiveData<List<Album>>()
    private val _albumPickItems = MutableLiveData<List<PickImageItem>>()
    
    private val mainHandler = Handler(Looper.getMainLooper())

    // Camera and gallery entries always lead the list
    private fun toPickItems(images: List<Image>): List<PickImageItem> {
        // For example, two images give [Camera, Gallery, Image, Image], and an empty input gives
        // just the two fixed entries, which is what init seeds albumPickItems with.
        return mutableListOf<PickImageItem>().apply {
            add(PickImageItem.CameraItem)
            add(PickImageItem.GalleryItem)
            images.forEach { add(PickImageItem.ImageItem(it)) }
        }
    }
    private fun createRecentItemsObservable(
        recentPhotos: List<RecentPhoto>,
        application: Application
    ): Single<List<PickImageItem>> {
        // Permission is read per item when the Single runs. If hasPermission is not true, nothing
        // is kept and the result is only the two fixed entries.
        return Single.create { emitter: SingleEmitter<List<PickImageItem>> ->
            val images = mutableListOf<RecentPhoto>()
            recentPhotos.forEach {
                if (hasPermission.value == true) {
                    if (it.uri.startsWith(CONTENT_URI_PREFIX)) {
                        try {
                            val uri = Uri.parse(it.uri)
                            // A content URI counts as present only when its reported size is above
                            // zero. Any exception aborts the whole emission with an error instead
                            // of skipping that one item.
                            val isExists = getFileSizeFromUri(uri, application) > 0L
                            keepOrRemoveRecent(images, isExists, it)
                        } catch (e: Exception) {
                            emitter.onError(e)
                            return@create
                        }
                    } else {
                        // 普通路径处理
                        keepOrRemoveRecent(images, pathExists(it.uri), it)
                    }
                }
            }
            // The kept order is reversed after conversion, so the last recent in the repository
            // list is shown first, at index 2.
            val result = transList(images).reversed()
            emitter.onSuccess(toPickItems(result))
        }
    }

    private fun keepOrRemoveRecent(
        images: MutableList<RecentPhoto>,
        isExists: Boolean,
        recent: RecentPhoto
    ) {
        // A missing recent is left out of this emission and passed to updateRecentPhoto in the
        // repository.
        if (isExists) {
            images.add(recent)
        } else {
            localImageStore.updateRecentPhoto(recent)
        }
    }

    private val recentObserver = Observer<List<RecentPhoto>> { onRecentPhotosChanged(it) }
    private val permissionObserver = Observer<Boolean> { onPermissionChanged(it) }
    private var albumObserver: ContentObserver? = null
    private var imageObserver: ContentObserver? = null
    private var pendingRecentLoad: Runnable? = null
    /**
     * Every change cancels the loader still waiting and schedules a new one 300 ms later. A burst
     * of changes closer together than 300 ms therefore ends in one load of the latest list.
     */
    private fun onRecentPhotosChanged(recentPhotos: List<RecentPhoto>) {
        pendingRecentLoad?.let(mainHandler::removeCallbacks)
        pendingRecentLoad = DebouncedRecentLoader(recentPhotos)
        mainHandler.postDelayed(pendingRecentLoad!!, 300)
    }
    private fun loadAlbums() {
        // Runs off the main thread, so results go out through postValue.
        viewModelScope.launch(Dispatchers.Default) {
            val albums = albumRepository.getAlbum()
            _albums.postValue(albums)
            // The observer is registered once, after the first load, and every MediaStore image
            // change reloads the albums.
            if (albumObserver == null) {
                albumObserver = application.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) { loadAlbums() }
            }}
    }
    /**
     * Starts as the "All" album. Assign a different album, then call loadImagesByAlbum to refresh
     * albumPickItems.
     */
    var currentAlbum = Album(ALL_ALBUM_NAME, Uri.parse(""), -1)
    fun loadImagesByAlbum() {
        // Without permission this returns at once, and albumPickItems keeps its previous value.
        if (!application.hasMediaPermissions()) return
        viewModelScope.launch(Dispatchers.Default) {
            val albumImages = albumRepository.getListByAlbum(currentAlbum)
            _albumPickItems.postValue(toPickItems(albumImages))
        }
    }
    /**
     * The order matters: refreshStatus sets hasPermission before permissionObserver is attached.
     * observeForever then delivers that value at once, so loading starts during construction when
     * permission is already granted.
     */
    init {
        refreshStatus(vmApplication)
        removeModeState.value = false
        _selectedCount.value = 0
        recentImagesSource.observeForever(recentObserver)
        _hasPermission.observeForever(permissionObserver)
        _albumPickItems.value = toPickItems(emptyList())
        // Registered even without permission, because loadImagesByAlbum checks permission again on
        // each change.
        if (imageObserver == null) {
            imageObserver = application.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) { loadImagesByAlbum() }
        }
    }
    val albums: LiveData<List<Album>> get() = _albums
    val pickItems: LiveData<List<PickImageItem>> get() = _pickItems
    val selectedCount: LiveData<Int> get() = _selectedCount
    val albumPickItems: LiveData<List<PickImageItem>> get() = _albumPickItems
    val settingsEnabled: LiveData<Boolean> get() = _settingsEnabled
    val hasPermission: LiveData<Boolean> get() = _hasPermission
    val removeMode: LiveData<Boolean> get() = removeModeState

    /**
     * Uses setValue, so it must be called on the main thread. Setting true reloads albums, album
     * images and recents even if permission was already true.
     */
    fun refreshStatus(context: Context) {
        _hasPermission.value = context.hasMediaPermissions()
        _settingsEnabled.value = MultiplePermissionsContract.isSettingsEnabled(context)
    }

    /**
     * Positions index the full list, so 0 and 1 are the camera and gallery entries and never
     * toggle, and the first image is at 2. Only isSelect on the shared Image objects changes.
     * pickItems is not posted again, so its observers are not notified; only selectedCount
     * updates.
     */
    fun toggleImageSelection(position: Int) {
        var selected = 0
        _pickItems.value?.forEachIndexed { index, item ->
            if (item is PickImageItem.ImageItem) {
                if (position == index) item.image.isSelect = !item.image.isSelect
                if (item.image.isSelect) selected++
            }
        }
        _selectedCount.value = selected
    }

    fun setSettingsEnabled(enabled: Boolean) {
        _settingsEnabled.value = enabled
    }

    fun setHasPermission(enabled: Boolean) {
        _hasPermission.value = enabled
    }

    fun setRemoveMode(enabled: Boolean) {
        // Skipping an equal value avoids notifying observers for a no-op.
        if (removeModeState.value != enabled) {
            removeModeState.value = enabled
        }
    }

    private fun onPermissionChanged(enabled: Boolean) {
        // False does nothing, and the lists already loaded stay as they are.
        if (enabled) {
            loadAlbums()
            loadImagesByAlbum()
            // Recents that were filtered out while permission was missing are processed again now.
            recentImagesSource.value?.let(::onRecentPhotosChanged)
        }
    }

    fun addRecentPhoto(uri: String): Single<Long> {
        return localImageStore.addRecentPhoto(uri)
    }

    /**
     * Neither pickItems nor selectedCount is changed here. They change only if recentPhotos emits
     * again and passes through the debounce.
     */
    fun removeSelectedRecents() {
        _pickItems.value?.let { list ->
            list.filterIsInstance<PickImageItem.ImageItem>().forEach {
                if (it.image.isSelect)
                localImageStore.deleteRecentPhoto(it.image.uri)
            }
        }
    }

    /**
     * observeForever and ContentResolver registrations are not bound to any lifecycle, so each one
     * is removed here explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        recentImagesSource.removeObserver(recentObserver)
        _hasPermission.removeObserver(permissionObserver)
        albumObserver?.let(application.contentResolver::unregisterContentObserver)
        imageObserver?.let(application.contentResolver::unregisterContentObserver)
    }
}
