package com.lanbenix.adsmodule;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The interstitial ad: holds at most one, shows it at most once per interval, and keeps the time of
 * the last full-screen ad (interstitial, app-open or rewarded) that the interval counts from.
 */
public class FullScreenAdManager {
    private static FullScreenAdManager instance;
    private final long showInterval = 30000L;
    private long lastShowTime = 0L;
    private boolean showingAd = false;
    private boolean loading = false;
    private InterstitialAd interstitialAd;

    public static FullScreenAdManager getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager();
        }
        return instance;
    }

    public boolean isShowingAd() {
        return showingAd;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public long getShowInterval() {
        return showInterval;
    }

    private void loadAd(Context context) {
        String id = AdUnitIds.getFullScreenAdUnitId(context, AdUnitIds.FullScreenPlacement.FULL_ADMOB);
        if (loading || interstitialAd != null || id.isEmpty() || !AdsHelper.Companion.canRequestAds(context)) {
            return;
        }
        loading = true;
        InterstitialAd.load(context, id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                loading = false;
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                loading = false;
            }
        });
    }

    /**
     * Shows the held interstitial unless ads are blocked, one is on screen or the interval since the
     * last full-screen ad has not passed; the listener runs once the ad is gone, or at once when
     * none shows. A new ad is loaded for the next call.
     */
    public void showInterstitialAd(Activity activity, OnAdClosedListener listener) {
        if (AdUnitIds.adsBlocked || showingAd || interstitialAd == null
                || System.currentTimeMillis() - lastShowTime < showInterval) {
            loadAd(activity);
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                lastShowTime = System.currentTimeMillis();
                closed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                closed();
            }

            private void closed() {
                showingAd = false;
                loadAd(activity);
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        showingAd = true;
        ad.show(activity);
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    public interface DelayCallback {
        void onFinished();
    }
}
