package com.darsh.multipleimageselect.model

/** A cell of the image grid: the camera, the system picker, or a photo. */
sealed class PickImageItem {
    object CameraItem : PickImageItem()
    object GalleryItem : PickImageItem()
    data class ImageItem(val image: Image) : PickImageItem()
}
