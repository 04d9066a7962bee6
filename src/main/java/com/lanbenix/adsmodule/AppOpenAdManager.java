/*
 * Lazily created singleton that caches at most one AdMob app-open ad. showAd passes a chain of
 * gates: not already showing, no full-screen ad showing, AdsHelper's skip rule, and the minimum
 * interval shared with FullScreenAdManager. It then shows the cached ad, or reports closed and
 * starts a load. After a dismissal or a show failure it drops the ad and loads a new one, so each
 * loaded ad is shown at most once. The isLoading and appOpenAd fields keep loads from overlapping.
 */
package com.lanbenix.adsmodule;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenAdManager {
    private static final String TAG = "AppOpenAdManager";
    private static AppOpenAdManager instance;
    private boolean isLoading = false;
    /**
     * Stamped when a load succeeds; isLoadedWithinHours measures the ad's age from it.
     */
    private long loadedTime = 0L;
    /**
     * Public so that AdsApplication can avoid replacing its current activity while the ad is on
     * screen.
     */
    public boolean isShowing = false;
    private AppOpenAd appOpenAd;

    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AppOpenAdManager();
        }
        return instance;
    }

    private void loadDefaultAd(Context context) {
        // An empty ID, such as from a failed resource lookup, means no request is made.
        String id = AdUnitIds.getAppOpenAdUnitId(context, AdUnitIds.AppOpenPlacement.OPEN_ADMOB);
        if (!id.isEmpty()) {
            loadAd(context, id);
        }
    }

    private void loadAd(Context context, String adUnitId) {
        // The guards run in order: consent to request ads, no load in flight, no ad already
        // cached, and a non-empty ID.
        if (!AdsHelper.Companion.canRequestAds(context)) return;
        if (isLoading) return;
        if (isAvailable()) return;
        if (adUnitId.isEmpty()) return;
        // Set before the asynchronous call, so repeated calls return early until a load callback
        // resets it.
        isLoading = true;

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(context, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                super.onAdLoaded(appOpenAd);
                AppOpenAdManager.this.appOpenAd = appOpenAd;
                isLoading = false;
                loadedTime = new Date().getTime();

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isLoading = false;
            }
        });

    }

    // true nếu ad được load chưa quá số giờ cho trước
    private boolean isLoadedWithinHours(long hours) {
        // For example, with hours = 4 the limit is 4 × 3,600,000 = 14,400,000 ms. If loadedTime is
        // still 0, the difference is the whole epoch time, so the result is false.
        return (new Date().getTime() - loadedTime) < hours * DateUtils.HOUR_IN_MILLIS;
    }

    public void refresh(Context context) {
        // Dropping the cached ad first is what lets loadAd get past its isAvailable guard and
        // fetch a new one.
        if (this.appOpenAd != null) {
            this.appOpenAd = null;
        }
        loadDefaultAd(context);
    }

    public boolean isAvailable() {
        return appOpenAd != null;
    }

    public void showAd(Activity activity, FullScreenAdManager.OnAdClosedListener callback) {
        if(isShowing) return;

        if (FullScreenAdManager.getInstance().isShowingAd()) return;

        if (AdsHelper.Companion.shouldSkipAppOpenAd(activity)) {
            if (callback != null) {
                callback.onAdClosed();
            }
            return;
        }
        long currentTime = System.currentTimeMillis();
        long lastTime = FullScreenAdManager.getInstance().getLastShowTime();
        long showInterval = FullScreenAdManager.getInstance().getShowInterval();
        // For example, with lastTime 10,000, interval 30,000 and currentTime 25,000, the gap of
        // 15,000 is less than 30,000. The show is skipped and the caller is told the ad closed.
        if (currentTime - lastTime < showInterval) {
            if (callback != null) {
                callback.onAdClosed();
            }
            return;
        }
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Only a dismissal stamps the shared last show time that the interval check
                    // above reads. A failed show does not, so it does not delay the next attempt.
                    appOpenAd = null;
                    isShowing = false;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                    loadDefaultAd(activity);
                    FullScreenAdManager.getInstance().setLastShowTime(System.currentTimeMillis());
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    appOpenAd = null;
                    isShowing = false;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                    loadDefaultAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                }

            });
            // When ads are blocked, the ad stays cached with its content callback attached, and
            // the caller is told the ad closed.
            if(!AdUnitIds.adsBlocked) {
                isShowing = true;
                appOpenAd.show(activity);
            }else {
                if(callback!=null){
                    callback.onAdClosed();
                }
            }


        } else {
            if (callback != null) {
                callback.onAdClosed();
            }
            // With no cached ad, the caller proceeds at once, and a load starts for the next
            // foreground event.
            loadDefaultAd(activity);
        }
    }
}
