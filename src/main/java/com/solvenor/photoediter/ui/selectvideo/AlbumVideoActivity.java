package com.solvenor.photoediter.ui.selectvideo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solvenor.cartoonme.artphotoeditor.R;

/**
 * Only MainActivity's uncalled openVideoAlbum opens this screen; it shows activity_album_video.
 */
public class AlbumVideoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_video);
    }
}
