/*
 * Fills a grid from items, a mutable list that updateItems refills in place. Camera and gallery
 * entries become icon cells, and image entries become photo cells. Icon taps call the listener's
 * camera or gallery callback. A photo tap reports the image as chosen or, while removeMode is on,
 * reports a toggle and redraws that cell so its frame follows the image's isSelect flag.
 */
package com.darsh.multipleimageselect.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CameraIconBinding
import app.binding.PhotoItemBinding
import com.darsh.multipleimageselect.model.PickImageItem
import com.darsh.multipleimageselect.utils.loadPath
import com.solvenor.cartoonme.artphotoeditor.R
import listener.SelectionListener

/**
 * The image grid: the camera and system-picker cells, then the photos. A tap picks a photo, or,
 * in remove mode (only on a removable grid), marks it. items is the list the grid shows.
 */
class ImageAdapter(
    private val context: Context,
    private val items: ArrayList<PickImageItem>,
    private val listener: SelectionListener,
    private val removable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read at bind time and on each tap; setRemoveMode does not notify, so cells already on screen
     * keep their frames until rebound.
     */
    private var removeMode = false

    class IconHolder(val binding: CameraIconBinding) : RecyclerView.ViewHolder(binding.root)
    class ImageHolder(val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The caller's entries are copied into items, so later changes to list are not seen; the full
     * notify rebinds every cell.
     */
    fun updateItems(list: List<PickImageItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setRemoveMode(remove: Boolean) {
        // On a grid built with removable false this stays false whatever is passed.
        removeMode = removable && remove
    }

    override fun getItemCount() = items.size

    /**
     * Camera and gallery both get type 0 because they share the icon layout; bindIcon sets what
     * differs.
     */
    override fun getItemViewType(position: Int) = if (items[position] is PickImageItem.ImageItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 1) ImageHolder(PhotoItemBinding.inflate(inflater, parent, false))
        else IconHolder(CameraIconBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            PickImageItem.CameraItem -> bindIcon(holder, R.drawable.ic_camera, R.string.camera) { listener.onCameraClick() }
            PickImageItem.GalleryItem -> bindIcon(holder, R.drawable.ic_gallery, R.string.gallery) { listener.onGalleryClick() }
            is PickImageItem.ImageItem -> with((holder as ImageHolder).binding) {
                imgPickImage.loadPath(item.image.uri)
                viewFrame.visibility = if (removeMode && item.image.isSelect) View.VISIBLE else View.GONE
                root.setOnClickListener {
                    // The position is read when tapped, not when bound, so it reflects any moves
                    // since the cell was bound.
                    val at = holder.bindingAdapterPosition
                    if (removeMode) {
                        listener.onImageToggle(item.image, at)
                        // Rebinding this cell re-reads item.image.isSelect after the listener has
                        // run, so the frame shows the new state.
                        notifyItemChanged(at)
                    } else {
                        listener.onImageSelect(item.image)
                    }
                }
            }
        }
    }

    /**
     * The cast holds because non-image items get type 0, which onCreateViewHolder turns into an
     * IconHolder.
     */
    private fun bindIcon(holder: RecyclerView.ViewHolder, icon: Int, label: Int, onClick: () -> Unit) {
        (holder as IconHolder).binding.imgCamera.setImageResource(icon)
        holder.binding.imgCamera.contentDescription = context.getString(label)
        holder.itemView.setOnClickListener { onClick() }
    }
}
