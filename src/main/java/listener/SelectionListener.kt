package listener

import com.darsh.multipleimageselect.model.Image

/** What the image grid reports to its host: a cell was tapped, or access was asked for (onDone). */
interface SelectionListener {
    fun onCameraClick()
    fun onGalleryClick()
    fun onImageToggle(image: Image, position: Int)
    fun onImageSelect(image: Image)
    fun onDone()
}
