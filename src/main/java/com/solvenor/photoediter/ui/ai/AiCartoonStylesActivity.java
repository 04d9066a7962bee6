package com.solvenor.photoediter.ui.ai;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solvenor.cartoonme.artphotoeditor.R;

/**
 * Placeholder until its own issue completes this screen: it shows activity_ai_cartoon_styles.
 */
public class AiCartoonStylesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_cartoon_styles);
    }
}
