/*
 * Shows a fixed list of pick slots in photo cells. Each cell shows the slot number, the slot's
 * image when it has a uri, and a frame when it is marked. reset clears every mark without
 * notifying, so frames change on screen only after the list is rebound.
 */
package com.darsh.multipleimageselect.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoItemBinding
import com.darsh.multipleimageselect.model.PickImage
import com.darsh.multipleimageselect.utils.loadPath

/** The strip of pick slots: each shows its number and photo, framed while marked. */
class PickImageAdapter(private val slots: List<PickImage>) :
    RecyclerView.Adapter<PickImageAdapter.Holder>() {

    class Holder(val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Unmarks every slot. */
    fun reset() = slots.forEach { it.isSelect = false }

    override fun getItemCount() = slots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val slot = slots[position]
        tvPosition.text = slot.number.toString()
        tvPosition.visibility = View.VISIBLE
        // An empty slot clears the image so a recycled cell does not keep the photo of the slot it
        // showed before.
        slot.uri?.let { imgPickImage.loadPath(it) } ?: imgPickImage.setImageDrawable(null)
        viewFrame.visibility = if (slot.isSelect) View.VISIBLE else View.GONE
    }
}
