package com.solvenor.photoediter.ui.camera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solvenor.cartoonme.artphotoeditor.R;

/**
 * Placeholder until its own issue completes this screen: it shows activity_my_album.
 */
public class MyAlbumActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
    }
}
