package com.darsh.multipleimageselect.model

import com.darsh.multipleimageselect.database.RecentPhoto

/**
 * Maps each recent photo to an Image with id zero.
 */
fun transList(list: List<RecentPhoto>): List<Image> = list.map { Image(0L, it.uri) }
