package com.solvenor.photoediter.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the plain (non-billing) screens. TAG is the log tag shared by the screens and the AI
 * process view model.
 */
public class BaseActivity extends AppCompatActivity {
    public static final String TAG = "CartoonPhotoEditor";
}
