/*
 * Lists albums behind a fixed first row that calls onGalleryClick. Every row after it is shifted
 * by one: row n shows albums[n - 1], and onAlbumClick gets that album with its list index. Each
 * album row shows the name, the count and a Glide-loaded cover.
 */
package com.darsh.multipleimageselect.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlbumHeaderBinding
import app.binding.AlbumItemBinding
import com.bumptech.glide.Glide
import com.darsh.multipleimageselect.model.Album

/** The album list: a row that opens the system picker, then one row per album. */
class AlbumAdapter(
    private val albums: List<Album>,
    private val onGalleryClick: () -> Unit,
    private val onAlbumClick: (Album, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class HeaderHolder(binding: AlbumHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class AlbumHolder(val binding: AlbumItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The extra row is the header, so an empty album list still shows one row.
     */
    override fun getItemCount() = albums.size + 1

    /**
     * Type 0 marks the header at position 0 and type 1 every album row; onCreateViewHolder picks
     * the holder by this value.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) HeaderHolder(AlbumHeaderBinding.inflate(inflater, parent, false))
        else AlbumHolder(AlbumItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is AlbumHolder) {
            holder.itemView.setOnClickListener { onGalleryClick() }
            return
        }
        // The header offset is removed here, so row 1 binds albums[0] and its click reports index
        // 0.
        val album = albums[position - 1]
        holder.binding.tvAlbumName.text = album.name
        holder.binding.tvSize.text = album.count.toString()
        Glide.with(holder.itemView).load(album.uri).into(holder.binding.imgAvatar)
        holder.itemView.setOnClickListener { onAlbumClick(album, position - 1) }
    }
}
