/*
 * Lets the user pick one photo from the device gallery, the camera or the in-app image list, and
 * returns it to the caller as a list of Uris under the "images" extra. Picks from every source go
 * through addPickedImage, which may record the photo as recent through the view model, fills the
 * single slot in lsPickImage and then closes the screen with finishWithImages. Media access is
 * requested through requestPermissionLauncher, and the view model's hasPermission, settingsEnabled
 * and selectedCount LiveData drive the permission prompts, the reselect banner and the typeRemove
 * state. Camera access uses the PermissionsDispatcher annotations instead. A pager with two tabs
 * shows all and recent images, and reselecting the first tab opens an album filter panel. When an
 * AI cartoon style arrives in the extras, a before/after preview is shown above the picker.
 */
package com.solvenor.photoediter.ui.pickimages

import android.Manifest
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.transition.Fade
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lanbenix.adsmodule.FullScreenAdManager
import com.darsh.multipleimageselect.activities.PickImageViewModel
import com.darsh.multipleimageselect.adapters.AlbumAdapter
import com.darsh.multipleimageselect.adapters.PickImageAdapter
import com.darsh.multipleimageselect.adapters.PickImagesPagerAdapter
import com.darsh.multipleimageselect.base.BaseMVVMActivity
import com.darsh.multipleimageselect.model.Album
import com.darsh.multipleimageselect.model.Image
import com.darsh.multipleimageselect.model.PickImage
import com.darsh.multipleimageselect.model.PickImageType
import com.darsh.multipleimageselect.utils.MultiplePermissionsContract
import com.darsh.multipleimageselect.utils.PermissionUtils
import com.darsh.multipleimageselect.utils.applyBottomInset
import com.darsh.multipleimageselect.utils.applyTopInset
import com.darsh.multipleimageselect.utils.createCameraImageFile
import com.darsh.multipleimageselect.utils.disableOverScroll
import com.darsh.multipleimageselect.utils.getFileUri
import com.darsh.multipleimageselect.utils.getRealPathFromUri
import com.darsh.multipleimageselect.utils.getRecyclerView
import com.darsh.multipleimageselect.utils.requestMediaPermissions
import com.darsh.multipleimageselect.utils.setOnSafeClickListener
import com.darsh.multipleimageselect.utils.singleIoToIo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvenor.cartoonme.artphotoeditor.R
import com.solvenor.photoediter.ui.deep.model.AICartoonStyle
import com.solvenor.photoediter.utils.AICartoonImageLoader
import app.binding.PhotoPickerBinding
import listener.PickImageListener
import java.io.File
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.RuntimePermissions

/**
 * Screen that receives the PickImageListener callbacks, so camera, gallery and list picks all end
 * in addPickedImage and then in the activity result.
 */
@RuntimePermissions
class PickImagesActivity : BaseMVVMActivity<PickImageViewModel>(), PickImageListener {
   private lateinit var viewpagerAdapter: PickImagesPagerAdapter
   private lateinit var albumAdapter: AlbumAdapter
   /**
    * resetPickImageAdapter checks isInitialized before it uses this adapter.
    */
   private lateinit var pickImageAdapter: PickImageAdapter
   /**
    * Holds whether the album panel is open. toggleAlbumFilter sets it, and reselecting tab 0 flips
    * it.
    */
   private var isShowAlbumFilter = false
   /**
    * Absolute path of the file handed to the camera as EXTRA_OUTPUT. It is set before the camera
    * is launched so onCameraResult can find the file, and it is not cleared afterwards.
    */
   private var pathCameraCurrent: String? = null
   /**
    * One of the TYPE_ constants. The selectedCount observer sets it, and applyPendingRemove acts
    * on it and then returns it to TYPE_NONE.
    */
   private var typeRemove = TYPE_NONE


   /**
    * When true and every slot holds a uri, runIfRemovable blocks camera, gallery and list picks
    * with a toast. addPickedImage sets it back to false.
    */
   private var isRemoveFirst = false
   /**
    * Mirrors the hasPermission LiveData. A pick is recorded as a recent photo only while this is
    * true.
    */
   private var isPermissionReadGrant = false

   /**
    * Inflated on first access, which is the setContentView call in onCreate.
    */
   private val binding by lazy {
      PhotoPickerBinding.inflate(layoutInflater)
   }

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_CLEAR_SELECTION = 1
        const val TYPE_RESELECT = 2
        /**
         * Shared element name given to imgPreviewAfter in initLayout.
         */
        const val TRANSITION_NAME = "photo_transition"
    }

    /**
     * Scoped to this activity, so the same view model instance survives configuration changes.
     */
    override fun getViewModel(): PickImageViewModel =
        ViewModelProvider(this)[PickImageViewModel::class.java]

    /**
     * Backing list for albumAdapter. The albums observer replaces its whole contents on each
     * emission.
     */
    private val lsAlbum = ArrayList<Album>()
    /**
     * Slots for picked images. initPickImageList adds exactly one, so each visit to this screen
     * returns at most one image.
     */
    private val lsPickImage = ArrayList<PickImage>()

    /**
     * Result launchers are registered as property initializers because registration must happen
     * before the activity reaches STARTED.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onGalleryResult(result) }

    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCameraResult(result) }

    /**
     * Takes Unit as input and passes a Boolean to onPermissionResult. Callers check for API 23+
     * before they launch it.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val requestPermissionLauncher = registerForActivityResult(
        MultiplePermissionsContract()
    ) { granted ->
        onPermissionResult(granted)
    }

    /**
     * initLayout must run before observeViewModel, because the albums observer uses albumAdapter,
     * which initAlbumFilter creates. A missing "key_ai_style" extra casts to null, which hides the
     * preview card.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTransition()
        setupToolbar(binding.toolbar)
        initLayout()
        initTabListener()
        observeViewModel()
        showCartoonPreview(intent.extras?.get("key_ai_style") as AICartoonStyle?)
    }

    /**
     * Uses one Fade for both enter and exit. The status and navigation bar backgrounds are
     * excluded so they do not fade with the content.
     */
    private fun initTransition() {
        window.allowEnterTransitionOverlap = true
        window.allowReturnTransitionOverlap = true
        with(Fade()) {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
            window.exitTransition = this
            window.enterTransition = this
        }
    }

    /**
     * Does not call super. The screen closes only when the interstitial callback runs
     * finishActivity.
     */
    override fun onBackPressed() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        FullScreenAdManager.getInstance().showInterstitialAd(this) {
            finishActivity()
        }
    }

    /**
     * The toolbar up arrow takes the same ad-then-finish route as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the camera permission helper in CameraPermission.kt. Without it,
        // launchCameraWithPermissionCheck never gets the camera grant outcome.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onRestart() {
        super.onRestart()
        // Re-checks the media permission state when the user comes back to this screen, for
        // example from the system settings.
        viewModel.refreshStatus(application)
    }

    // region PickImageListener
    override fun onCameraClick() {
        // launchCameraWithPermissionCheck (CameraPermission.kt) calls launchCamera only once
        // CAMERA is granted.
        runIfRemovable { launchCameraWithPermissionCheck() }
    }

    override fun onGalleryClick() {
        runIfRemovable {
            val intent = Intent.createChooser(
                Intent(Intent.ACTION_PICK).setType("image/*"),
                getString(R.string.select_picture)
            )
            galleryLauncher.launch(intent)
        }
    }

    override fun onImageToggle(image: Image, position: Int) {
        // Only the position is passed on. The view model keeps the selection state.
        viewModel.toggleImageSelection(position)
    }

    override fun onImageSelect(image: Image) {
        // fix is false, so a content uri picked from the list is recorded as recent without being
        // resolved to a file path.
        runIfRemovable { addPickedImage(image.uri, false) }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermission() {
        requestPermissionLauncher.launch(Unit)
    }
    // endregion

    // region Actions
    private fun runIfRemovable(runnable: () -> Unit) {
        if (countPickedImages() == lsPickImage.size && isRemoveFirst) {
            Toast.makeText(this, R.string.message_remove_some_selected_photos, Toast.LENGTH_SHORT)
                .show()
            return
        }
        runnable()
    }

    /**
     * Reached only after CAMERA is granted. Only ActivityNotFoundException is caught, for devices
     * with no camera app.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val photoFile = createCameraImageFile(this)
            val photoUri = getFileUri(this, photoFile)
            pathCameraCurrent = photoFile.absolutePath
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            cameraLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs any pending remove step first, then saves the recent entry on the IO scheduler. The
     * save is not awaited, so finishWithImages runs straight after it.
     */
    private fun addRecentPhoto(uri: String) {
        applyPendingRemove()
        viewModel.addRecentPhoto(uri).singleIoToIo()
            .doOnError {
            }.subscribe(
                {
                },
                {
                }
            )
    }

    /**
     * Shown when CAMERA was denied with "never ask again". The user is pointed to the app
     * settings.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun showPermissionSettingsDialog() {
        PermissionUtils.showGoToSettingsDialog(
            this,
            packageName,
            getString(R.string.message_need_permission_camera)
        )
    }

    /**
     * The result code is not read. A file length above 0 is taken as proof that the camera wrote a
     * photo. For example, an empty file left by a cancelled capture adds nothing, and the screen
     * stays open.
     */
    private fun onCameraResult(result: ActivityResult) {
        pathCameraCurrent?.let { path ->
            val file = File(path)
            if (file.length() > 0) {
                addPickedImage(file.absolutePath, false)
            }
        }
    }

    /**
     * TYPE_NONE returns early, so the reset to TYPE_NONE below runs only after a clear or a
     * reselect step.
     */
    private fun applyPendingRemove() {
        when (typeRemove) {
            TYPE_NONE -> return
            TYPE_CLEAR_SELECTION -> deselectAllImages()
            TYPE_RESELECT -> {
                viewModel.setRemoveMode(false)
            }
        }
        typeRemove = TYPE_NONE
    }

    /**
     * Clears the flag on every slot and redraws the whole list.
     */
    private fun deselectAllImages() {
        lsPickImage.forEach { it.isSelect = false }
        pickImageAdapter.notifyDataSetChanged()
    }

    // endregion

    // region Image picking
    private fun countPickedImages(): Int {
        var count = 0
        lsPickImage.forEach { if (it.uri != null) count++ }
        return count
    }

    private fun onGalleryResult(result: ActivityResult) {
        // A cancelled pick returns no data, so nothing is added and the screen stays open.
        val uri = result.data?.data ?: return
        addPickedImage(uri.toString(), true)
    }

    private fun addPickedImage(path: String, fix: Boolean) {
        isRemoveFirst = false
        if (isPermissionReadGrant) {
            // Only gallery content uris (fix = true) are resolved to a file path for
            // addRecentPhoto. The slot still stores the original path string, and a resolve
            // failure skips the recent entry but not the add.
            if (path.startsWith(PickImageViewModel.CONTENT_URI_PREFIX) && fix) {
                try {
                    addRecentPhoto(getRealPathFromUri(Uri.parse(path), this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                addRecentPhoto(path)
            }
        }
        // Fills the first empty slot. If none is empty, index stays 0 and slot 0 is overwritten.
        // With one slot already holding a uri, the new path replaces it.
        var index = 0
        for (i in lsPickImage.indices) {
            if (lsPickImage[i].uri == null) {
                index = i
                break
            }
        }
        lsPickImage[index].uri = path
        finishWithImages()
    }

    private fun finishWithImages() {
        val uriPaths = ArrayList<Uri>()
        for (pickImage in lsPickImage) {
            val uri = pickImage.uri ?: continue
            val uriFile =
                if (uri.startsWith(PickImageViewModel.CONTENT_URI_PREFIX)) {
                    Uri.parse(uri)
                } else {
                    Uri.fromFile(File(uri))
                }
            uriPaths.add(uriFile)
        }
        val data = Intent()
        data.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        data.putParcelableArrayListExtra("images", uriPaths)
        // With no images, the activity finishes without calling setResult, so the caller receives
        // RESULT_CANCELED and a fade transition.
        if (uriPaths.size > 0) {
            setResult(RESULT_OK, data)
            finish()
        } else {
            finish()
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        }
    }

    // endregion
    // region tabs and albums
    private fun updateTabTextColor(isSelect: Boolean, tab: TabLayout.Tab) {
        val rootTab = tab.customView as LinearLayout
        val tvTitle = rootTab.findViewById<TextView>(R.id.tvTabName)
        if (isSelect) {
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_purple))
            if (tab.position == 0) rootTab.findViewById<ImageView>(R.id.imgExpand).visibility =
                View.VISIBLE
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_title_text))
            if (tab.position == 0) rootTab.findViewById<ImageView>(R.id.imgExpand).visibility =
                View.INVISIBLE
        }
    }

    /**
     * The first callback opens the gallery and closes the panel. The second loads the chosen
     * album, closes the panel and renames tab 0 to the album name.
     */
    private fun initAlbumFilter() {
        albumAdapter = AlbumAdapter(
            lsAlbum,
            {
                onGalleryClick()
                binding.tabLayout.getTabAt(0)?.let {
                    toggleAlbumFilter(false, it, true)
                }
            },
            { album, _ ->
                viewModel.currentAlbum = album
                viewModel.loadImagesByAlbum()

                binding.tabLayout.getTabAt(0)?.let {
                    toggleAlbumFilter(false, it, true)
                    it.customView.apply {
                        this as LinearLayout
                        findViewById<TextView>(R.id.tvTabName).text = album.name
                    }
                }
            }
        )
        binding.rcAlbumFilter.apply {
            adapter = albumAdapter
            layoutManager = LinearLayoutManager(this@PickImagesActivity)
        }
    }

    private fun initPickImageList() {
        supportActionBar?.title = getString(R.string.select_picture)
        // One slot numbered 1 with no uri yet, of NORMAL type.
        lsPickImage.add(PickImage(1, null))
        lsPickImage[0].type = PickImageType.NORMAL
    }

    /**
     * Over-scroll is turned off on the pager's inner RecyclerView. The mediator gives custom views
     * only to positions 0 ("all") and 1 ("recent").
     */
    private fun initViewPager() {
        viewpagerAdapter = PickImagesPagerAdapter(this)
        binding.viewPager.run {
            adapter = viewpagerAdapter
            getRecyclerView().disableOverScroll()
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> setTabView(getString(R.string.all), true, tab, position)
                1 -> setTabView(getString(R.string.recent), false, tab, position)
            }
        }.attach()
    }

    private fun initLayout() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, ::applyWindowInsets)
        ViewCompat.setTransitionName(binding.imgPreviewAfter, TRANSITION_NAME)
        initPickImageList()
        initViewPager()
        initAlbumFilter()
    }

    /**
     * Top insets pad the toolbar and bottom insets pad the motion layout. The insets are returned
     * unconsumed, so other listeners still receive them.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        binding.toolbar.applyTopInset(insets.systemWindowInsetTop)
        binding.motionLayout.applyBottomInset(insets.systemWindowInsetBottom)
        return insets
    }

    /**
     * The after image is loaded as a bitmap so the card's ratio can match it. For example, a
     * 600x450 bitmap gives the ratio "600:450" before the image is set and the loading view is
     * hidden.
     */
    private fun showCartoonPreview(style: AICartoonStyle?) {
        when (style != null) {
            true -> {
                AICartoonImageLoader.loadBeforeImage(this, binding.imgPreviewBefore, style)
                AICartoonImageLoader.loadAfterImageIntoTarget(
                    this,
                    style,
                    object : CustomTarget<Bitmap>(600, 600) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            ConstraintSet().apply {
                                clone(binding.root)
                                setDimensionRatio(
                                    binding.cardViewPreviewAfter.id,
                                    "${resource.width}:${resource.height}"
                                )
                                applyTo(binding.root)
                            }
                            binding.imgPreviewAfter.setImageBitmap(resource)
                            hideLoading()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }
                )
            }
            else -> binding.cardViewPreviewAfter.visibility = View.GONE
        }
    }

    private fun finishActivity() {
        finish()
    }


    private fun observeViewModel() {
        viewModel.albums.observe(this) {
            lsAlbum.clear()
            lsAlbum.addAll(it)
            albumAdapter.notifyDataSetChanged()
        }
        // A false value makes the screen request media access again on API 23+.
        viewModel.hasPermission.observe(this) {
            isPermissionReadGrant = it
            if (!it) {
                if (PermissionUtils.isAtLeastM()) {
                    requestPermissionLauncher.launch(Unit)
                } }
        }
        // Shows the reselect banner, whose button asks for media access again.
        viewModel.settingsEnabled.observe(this) {
            binding.layoutReselectPhotos.visibility =
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        // A first emission while typeRemove is TYPE_NONE or TYPE_CLEAR_SELECTION resets the
        // adapter, moves to TYPE_RESELECT and turns remove mode on. A count of 0 then undoes that in
        // the same call. For example, NONE with count 0 resets the adapter but ends back at NONE
        // with remove mode off.
        viewModel.selectedCount.observe(this) {
            if (typeRemove == TYPE_NONE || typeRemove == TYPE_CLEAR_SELECTION) {
                resetPickImageAdapter()
                typeRemove = TYPE_RESELECT
                viewModel.setRemoveMode(true)
            }
            if (it == 0) {
                typeRemove = TYPE_NONE
                viewModel.setRemoveMode(false)
            }
        }
    }

    /**
     * requestMediaPermissions decides the outcome through three callbacks. The first stores access
     * and the settings flag in the view model. The second points the user to settings. The third
     * shows a confirmation and then launches the request again.
     */
    private fun onPermissionResult(granted: Boolean) {
        requestMediaPermissions(
            this,
            {
                viewModel.setHasPermission(true)
                viewModel.setSettingsEnabled(it)
            },
            {
                PermissionUtils.showGoToSettingsDialog(
                    this, packageName,
                    getString(R.string.message_to_setting)
                )
            },
            {
                PermissionUtils.showConfirmDialog(
                    this
                ) {
                    requestPermissionLauncher.launch(Unit)
                }
            }
        )
    }

    /**
     * The tab view is inflated with no parent. Tab 0 gets the expand arrow and end-aligned text,
     * and other tabs get start-aligned text. Only the initially selected tab starts purple.
     */
    private fun setTabView(text: String, isSelect: Boolean, tab: TabLayout.Tab, position: Int) {
        val rootView =
            LayoutInflater.from(this).inflate(R.layout.custom_tab, null) as LinearLayout
        val tvTitle: TextView = rootView.findViewById(R.id.tvTabName)
        val imgExpand: ImageView = rootView.findViewById(R.id.imgExpand)
        tvTitle.text = text
        if (isSelect) {
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_purple))
        }

        if (position == 0) {
            imgExpand.visibility = View.VISIBLE
            tvTitle.gravity = Gravity.END
        } else {
            tvTitle.gravity = Gravity.START
        }

        tab.customView = rootView
    }

    /**
     * isShowAlbumFilter is set first, so the arrow rotation below matches isShow. The arrow turns
     * 0 to 180 degrees when opening and 180 to 360 when closing, which ends in the starting pose.
     * Hiding without animation clears any running animation instead.
     */
    private fun toggleAlbumFilter(isShow: Boolean, tab: TabLayout.Tab, isAnimation: Boolean) {
        isShowAlbumFilter = isShow
        val rootView = tab.customView as LinearLayout
        val imgExpand: ImageView = rootView.findViewById(R.id.imgExpand)
        if (isShow) {
            binding.flContainerAlbum.visibility = View.VISIBLE
            val animation: Animation =
                AnimationUtils.loadAnimation(this, R.anim.show_list_album)
            setAnimationCallback(animation)
            binding.flContainerAlbum.startAnimation(animation)
        } else {
            binding.flContainerAlbum.visibility = View.GONE
            if (isAnimation) {
                val animation: Animation =
                    AnimationUtils.loadAnimation(this, R.anim.hide_list_album)
                setAnimationCallback(animation)
                binding.flContainerAlbum.startAnimation(animation)
            } else {
                binding.flContainerAlbum.setAnimation(null)
            }
        }
        if (isShowAlbumFilter) {
            rotateImage(imgExpand, 0f, 180f)
        } else {
            rotateImage(imgExpand, 180f, 360f)
        }
    }

    /**
     * Does nothing until the adapter has been assigned.
     */
    private fun resetPickImageAdapter() {
        if (::pickImageAdapter.isInitialized) {
            pickImageAdapter.reset()
            pickImageAdapter.notifyDataSetChanged()
        }
    }

    private fun initTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Selecting a tab also runs any pending remove step.
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextColor(true, tab)
                applyPendingRemove()
            }

            // Leaving any tab closes the album panel without animation.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextColor(false, tab)
                toggleAlbumFilter(false, tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    toggleAlbumFilter(!isShowAlbumFilter, tab, true)
                }
            }
        })
        // The click goes through setOnSafeClickListener, and the request is launched only on API
        // 23+ because the launcher requires it.
        binding.btnReselectPhotos.setOnSafeClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissionLauncher.launch(Unit)
            }
        }
    }

    /**
     * Clears the finished animation from the album container so it does not stay attached to the
     * view.
     */
    private fun setAnimationCallback(animation: Animation) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding.flContainerAlbum.setAnimation(null)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * A single 300 ms linear turn of the view's rotation property.
     */
    private fun rotateImage(img: ImageView, fromDegrees: Float, toDegrees: Float) {
        ObjectAnimator.ofFloat(img, "rotation", fromDegrees, toDegrees)
            .apply {
                duration = 300
                repeatCount = 0
                interpolator = LinearInterpolator()
            }
            .start()
    }

    // endregion
}
