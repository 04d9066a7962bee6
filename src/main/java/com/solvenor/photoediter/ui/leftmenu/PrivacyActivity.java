/*
 * Shows the privacy policy page bundled with the app in a WebView under a toolbar. Back and up
 * both show an interstitial ad before finishing.
 */
package com.solvenor.photoediter.ui.leftmenu;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lanbenix.adsmodule.FullScreenAdManager;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.common.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Finishing waits for the ad manager's callback, as on the about screen.
        FullScreenAdManager.getInstance().showInterstitialAd(this, this::finish);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getResources().getString(R.string.privacy_policy));
            ab.setDisplayHomeAsUpEnabled(true);
            // Title display is turned off, so the title set just before it is not drawn.
            ab.setDisplayShowTitleEnabled(false);
        }

        // The android_asset file URL makes WebView load policy.html from the app's packaged
        // assets, with no network request.
        final String url = "file:///android_asset/policy.html";
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow reuses the back path, so it shows the ad before closing.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
