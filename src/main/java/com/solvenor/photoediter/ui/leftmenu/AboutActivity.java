/*
 * Shows the about screen with a toolbar and a fixed version label. Both the system back action and
 * the toolbar's up arrow go through onBackPressed. That method asks the full-screen ad manager to
 * show an interstitial and finishes the activity in its callback.
 */
package com.solvenor.photoediter.ui.leftmenu;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lanbenix.adsmodule.FullScreenAdManager;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.common.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // The activity closes only when the ad manager runs the finish callback, so it stays open
        // until then.
        FullScreenAdManager.getInstance().showInterstitialAd(this, this::finish);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getResources().getString(R.string.about_us));
            ab.setDisplayHomeAsUpEnabled(true);
            // Title display is off, so the title string set above is not drawn by the action bar.
            ab.setDisplayShowTitleEnabled(false);
        }
        TextView tvVersionValue = findViewById(R.id.tvVersionValue);
        // The version shown is a literal string, not read from the package info.
        tvVersionValue.setText("30.4.2");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow takes the same ad-then-finish path as the back action.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
