package com.darsh.multipleimageselect.model

import android.net.Uri

/** A MediaStore bucket: name, cover photo, bucket id (-1 for All) and photo count. */
data class Album(val name: String, val uri: Uri, val id: Long, val count: Int = 0)
