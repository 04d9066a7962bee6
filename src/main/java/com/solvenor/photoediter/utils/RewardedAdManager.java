/*
 * Loads and holds at most one rewarded ad, shows it on request and forwards its outcome to a
 * RewardedAdCallback. loadAd stores the ad in rewardedAd once the load succeeds and attaches
 * full-screen callbacks that read the callback field, which show fills with the caller's listener
 * before showing. After dismissal or a failed show the ad is cleared, so loadAd has to run again
 * before the next show can display anything. Dismissal also records the time on
 * FullScreenAdManager.
 */
package com.solvenor.photoediter.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lanbenix.adsmodule.AdUnitIds;
import com.lanbenix.adsmodule.AdsHelper;
import com.lanbenix.adsmodule.FullScreenAdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdManager {
    private static final String TAG = "RewardedAdManager";
    /**
     * Created on the first getInstance call; the constructor is public, so a separately built
     * instance keeps its own ad and listener.
     */
    private static RewardedAdManager instance;
    private RewardedAd rewardedAd;
    /**
     * Listener from the latest show call; the full-screen callbacks read this field when they
     * fire, so a newer show call redirects them.
     */
    private RewardedAdCallback callback;

    public RewardedAdManager() {}

    public static RewardedAdManager getInstance() {
        if(instance == null) {
            instance = new RewardedAdManager();
        }
        return instance;
    }

    public boolean isAdReady() {
        // False while the adsBlocked flag is set, even when an ad has already been loaded.
        return !AdUnitIds.adsBlocked && rewardedAd != null;
    }

    public void preload(Context context, boolean shouldLoad) {
        if (shouldLoad) {
            loadAd(context);
        }
    }

    public void loadAd(Context context) {
        // When ads may not be requested it returns at once and rewardedAd keeps whatever it held
        // before.
        if(!AdsHelper.Companion.canRequestAds(context)) {
            return;
        }
        RewardedAd.load(context, AdUnitIds.getRewardedAdUnitId(context),
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        // A successful load replaces any ad still held from an earlier load.
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                if(callback!=null) {
                                    callback.onDismissed();
                                }
                                // Cleared after the listener runs, so a listener that calls
                                // isAdReady still sees the dismissed ad as ready.
                                rewardedAd = null;
                                FullScreenAdManager.getInstance().setLastShowTime(System.currentTimeMillis());

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "RewardedAd failed to show fullscreen content." + adError);
                                // The ad that failed is dropped, so the next try loads another.
                                rewardedAd = null;
                                if(callback!=null) {
                                    callback.onFailedToShow();
                                }
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves no ad, so isAdReady reports false.
                        rewardedAd = null;
                    }
                });
    }



    /**
     * The reward item is not passed on; listeners only learn that a reward was earned.
     */
    private static void notifyReward(RewardedAdCallback listener, RewardItem rewardItem) {
        if(listener != null) {
            listener.onRewarded();
        }
    }

    public void show(Activity activity, RewardedAdCallback listener) {
        // The listener is stored even when no ad is ready; in that case nothing is shown and none
        // of its methods is called, so a caller needing a fallback checks isAdReady first.
        this.callback = listener;
        if (isAdReady()) {
            rewardedAd.show(activity, rewardItem -> notifyReward(listener,rewardItem));
        }
    }

    public interface RewardedAdCallback {
        void onRewarded();
        void onDismissed();
        void onFailedToShow();
    }

}
