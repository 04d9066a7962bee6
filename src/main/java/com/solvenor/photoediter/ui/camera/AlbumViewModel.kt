/*
 * Supplies the device album to the UI only while media permission is granted. On creation it reads
 * the current permission and folder state synchronously, then observes the permission LiveData
 * forever. Each true value triggers a fresh album load in a coroutine. The setters let the screen
 * feed back permission results, which re-trigger loading, and onCleared detaches the observer.
 */
package com.solvenor.photoediter.ui.camera

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.darsh.multipleimageselect.base.BaseViewModel
import com.darsh.multipleimageselect.model.Image
import com.darsh.multipleimageselect.utils.ImageService
import com.darsh.multipleimageselect.utils.MultiplePermissionsContract
import com.darsh.multipleimageselect.utils.hasMediaPermissions
import kotlinx.coroutines.launch

class AlbumViewModel(application: Application) : BaseViewModel(application) {
    private val repository = ImageService(application)

    private val _images = MutableLiveData<List<Image>>()
    val images: LiveData<List<Image>> get() = _images

    private val _permissionGranted = MutableLiveData<Boolean>()
    val permissionGranted: LiveData<Boolean> get() = _permissionGranted

    private val _folderSelected = MutableLiveData<Boolean>()
    val folderSelected: LiveData<Boolean> get() = _folderSelected

    /**
     * Fires on every true value, including repeated ones, so each grant reloads the album.
     */
    private val permissionObserver = Observer<Boolean> { granted ->
        if (granted) {
            loadAlbum()
        }
    }

    /**
     * State is set before observing, and observeForever delivers the stored value at once, so a
     * granted permission loads the album immediately.
     */
    init {
        refreshPermissions(application)
        _permissionGranted.observeForever(permissionObserver)
    }

    private fun refreshPermissions(context: Context) {
        _permissionGranted.value = context.hasMediaPermissions()
        _folderSelected.value =
            MultiplePermissionsContract.getSynchronousResult(context)
    }

    private fun loadAlbum() {
        viewModelScope.launch {
            // The album list is posted from the coroutine once the repository returns it.
            _images.postValue(repository.getMyAlbum())
        }
    }

    fun setFolderSelected(granted: Boolean) {
        _folderSelected.value = granted
    }

    fun setPermissionGranted(granted: Boolean) {
        _permissionGranted.value = granted
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle to detach it automatically, so the observer must be
        // removed here.
        _permissionGranted.removeObserver(permissionObserver)
    }
}
