package com.solvenor.photoediter.ui.camera;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Only MainActivity's uncalled openImageList methods open this screen; it is registered and empty.
 */
public class ListImageActivity extends AppCompatActivity {
}
