package com.solvenor.photoediter.ui.crop

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvenor.cartoonme.artphotoeditor.R

/**
 * Placeholder while CropActivity.java is excluded from the build, so that MainActivity
 * compiles: it shows activity_crop. Delete this file when CropActivity.java leaves the pom's excluded list.
 */
class CropActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)
    }
}
