package com.solvenor.photoediter.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solvenor.cartoonme.artphotoeditor.R;

import notifyjob.NotifyJobUtils;

/**
 * The launcher: schedules the photo notification job, then opens MainActivity with the extra
 * from_splash_key and finishes. App shows no app-open ad while this screen is current.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        NotifyJobUtils.scheduleJob(this);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from_splash_key", true);
        startActivity(intent);
        finish();
    }
}
