/*
 * Connects an AlbumViewModel to a three-column grid. The permission result is handed to the view
 * model, and each list the view model publishes replaces the grid's adapter and shows or hides the
 * empty message. The permission is requested only while the view model does not already hold a
 * granted value.
 */
package com.solvenor.photoediter.ui.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoItemBinding
import com.darsh.multipleimageselect.base.BaseMVVMActivity
import com.darsh.multipleimageselect.model.Image
import com.darsh.multipleimageselect.utils.MultiplePermissionsContract
import com.darsh.multipleimageselect.utils.loadPath
import com.solvenor.cartoonme.artphotoeditor.R

/** My album: the photos this app saved, in a grid; it asks for the media permission if needed. */
class MyAlbumActivity : BaseMVVMActivity<AlbumViewModel>() {
    private val requestPermission =
        registerForActivityResult(MultiplePermissionsContract()) { viewModel.setPermissionGranted(it) }

    override fun getViewModel(): AlbumViewModel = ViewModelProvider(this)[AlbumViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_album)
        val list = findViewById<RecyclerView>(R.id.rvAlbum)
        val empty = findViewById<View>(R.id.tvEmpty)
        list.layoutManager = GridLayoutManager(this, 3)
        viewModel.images.observe(this) {
            // A new adapter is built for each list instead of updating the old one; an empty list
            // shows tvEmpty over an empty grid.
            list.adapter = PhotoAdapter(it)
            empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        // Comparing with true means a value that is still null also starts the request.
        if (viewModel.permissionGranted.value != true) requestPermission.launch(Unit)
    }

    private class PhotoAdapter(private val images: List<Image>) : RecyclerView.Adapter<PhotoAdapter.Holder>() {
        class Holder(val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) =
            holder.binding.imgPickImage.loadPath(images[position].uri)
    }
}
