/*
 * The final screen, which shows the image file passed as the intent's data. It saves a copy on a
 * worker thread through FileUtils.saveImage, and ShareCallback hides the progress bar and may
 * offer the rating dialog once that finishes. Home restarts the main screen in a fresh task; Share
 * and More apps hand off to other apps. Back and the toolbar's up arrow both go through an
 * interstitial ad before finishing, and the file from the intent is deleted when the screen is
 * destroyed.
 */
package com.solvenor.photoediter.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lanbenix.adsmodule.FullScreenAdManager;
import com.lanbenix.ratemodule.RateDialog;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.common.BaseActivity;
import com.solvenor.photoediter.utils.AppPreferences;
import com.solvenor.photoediter.utils.BitmapEncoder;
import com.solvenor.photoediter.utils.FileUtils;

import java.io.File;

import kotlin.Unit;

public class DoneActivity extends BaseActivity {
    private File sharedFile;
    private Bitmap shareBitmap;
    private ProgressBar progressBar;

    private void goHome(View view) {
        Intent i = new Intent(this, MainActivity.class);
        // These flags clear the existing task, so Back from the main screen does not return here.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
        afterFinish();
    }

    /** The closing screen fades out, as the picker's does. */
    private void afterFinish() {
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    private void shareImage(View v) {
        FileUtils.shareFile(sharedFile, DoneActivity.this);
    }

    private void openMoreApps(View v) {
        openDeveloperPage();
    }

    @Override
    public void onBackPressed() {
        // The ad manager receives finish as its callback, so the screen closes after the ad.
        FullScreenAdManager.getInstance().showInterstitialAd(this, this::finish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);
        progressBar = findViewById(R.id.progressBar);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        ImageView imgDone = findViewById(R.id.imgDone);
        // Expects a file Uri as data, as BaseStyleActivity.handOn sets it.
        sharedFile = new File(getIntent().getData().getPath());
        shareBitmap = BitmapEncoder.loadBitmap(getIntent().getData().getPath());
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            imgDone.setImageBitmap(shareBitmap);
        }

        // Saving starts before the buttons are wired. Its callback may arrive at any later point
        // on another thread.
        startSaving();

        findViewById(R.id.btnHome).setOnClickListener(this::goHome);
        findViewById(R.id.btnShare).setOnClickListener(this::shareImage);
        findViewById(R.id.btnMoreApps).setOnClickListener(this::openMoreApps);

    }

    private void saveBitmap() {
        // Quality 100. The callback reports back to this screen through the static accessors
        // below.
        FileUtils.saveImage(this, shareBitmap, 100, new ShareCallback(this));
    }

    /**
     * Runs when the rating dialog reports a rating, so showRatingDialog offers it no more.
     */
    private static Unit markRated() {
        AppPreferences.setRated(true);
        return Unit.INSTANCE;
    }

    private void startSaving() {
        new Thread(this::saveBitmap).start();
    }

    private void showRatingDialog() {
        // Skipped if the screen is closing by the time the save finishes, or if the user has
        // already rated.
        if (!isFinishing() && !isDestroyed() && !AppPreferences.isRated()) {
            RateDialog.Companion.newInstance(this, "com.solvenor.cartoonme.artphotoeditor", DoneActivity::markRated)
                    .showDialog();
        }
    }

    /**
     * Static accessors that ShareCallback uses to reach this screen's private progress bar and
     * rating dialog.
     */
    static ProgressBar getProgressBar(DoneActivity activity) {
        return activity.progressBar;
    }

    static void showRating(DoneActivity activity) {
        activity.showRatingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the cache file made by the previous screen, so every hand-off leaves no copy
        // behind.
        if (sharedFile.exists())
            sharedFile.delete();
    }

    public void openDeveloperPage() {
        // Opens a store search for the developer name. If no app handles the market scheme, the
        // store web page opens instead.
        Uri uri = Uri.parse("market://search?q=pub:" + getResources().getString(R.string.developer));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.developer))));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow goes through onBackPressed, so it also shows the ad first.
        if (item.getItemId() == android.R.id.home) {
            DoneActivity.this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
