package com.darsh.multipleimageselect.model

import com.darsh.multipleimageselect.database.RecentPhoto

/**
 * Maps each recent photo to an Image with id zero.
 */
fun transList(list: List<RecentPhoto>): List<Image> = list.map { Image(0L, it.uri) }

/** A photo in a grid: its MediaStore id (0 for a recent) and its uri or file path. */
data class Image(val id: Long, val uri: String) {
    var isSelect = false
}
