package com.solvenor.photoediter.ui.pickimages

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvenor.cartoonme.artphotoeditor.R

/**
 * Placeholder while PickImagesActivity.kt is excluded from the build, so that MainActivity
 * compiles: it shows photo_picker. Delete this file when PickImagesActivity.kt leaves the
 * pom's excluded list.
 */
class PickImagesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_picker)
    }
}
