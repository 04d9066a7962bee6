/*
 * Singleton that loads and shows one AdMob rewarded ad at a time. loadAd is the only method that
 * fetches an ad. On success it attaches a full-screen callback that reports dismissal or a failed
 * show to the callback saved by the latest show call, then drops the ad. show saves the caller's
 * callback and shows only when isReady holds; the earned reward reaches the caller through
 * notifyRewarded. Nothing reloads automatically after a show, so callers must call loadAd or
 * preload again.
 */
package com.lanbenix.adsmodule;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Quản lý Rewarded Ad (AdMob rewarded).
 */
public class RewardedAdManager {
    private static final String TAG = "RewardedAdManager";
    private static RewardedAdManager instance;
    /**
     * Wait used by runAfterDelay; a value of 0 skips the dialog entirely.
     */
    private long retryDelayMs = 2000L;
    /**
     * Guards loadAd against overlapping requests; both load callbacks reset it.
     */
    private boolean loading = false;

    public static RewardedAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager();
        }
        return instance;
    }

    enum LoadState { NONE, LOADING, LOADED, LOAD_FAILED }
    private RewardedAd rewardedAd;
    /**
     * Set by show and read by the content callback attached at load time, so dismissal reaches
     * whichever caller showed the ad last.
     */
    private RewardCallback callback;

    // Hiển thị dialog chờ, sau retryDelayMs thì đóng dialog và chạy tiếp
    private void runAfterDelay(@NonNull Context context, @NonNull final FullScreenAdManager.DelayCallback continueJob) {
        if (retryDelayMs == 0L) {
            continueJob.onFinished();
            return;
        }
        // The waiting dialog shown during the delay.
        final LoadingDialog loadingDialog = new LoadingDialog(context);

        // If the dialog cannot be shown, the job continues at once instead of waiting without
        // visible feedback.
        try {
            loadingDialog.showDialog();
        } catch (Exception exception) {
            exception.printStackTrace();
            continueJob.onFinished();
            return;
        }
        // new Handler() binds to the calling thread's Looper, so this method must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadingDialog.dismissDialog();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Runs even if dismissing the dialog failed, so the flow always continues.
                continueJob.onFinished();
            }
        }, retryDelayMs);
    }

    public boolean isReady() {
        // The global block overrides a loaded ad.
        return !AdUnitIds.adsBlocked && rewardedAd != null;
    }

    public void preload(Context context, boolean force) {
        // Only a forced preload starts a load; with force set to false the call does nothing.
        if (force) {
            loadAd(context);
        }
    }

    public interface RewardCallback {
        void onRewarded();

        void onDismissed();
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(@NonNull final Context context) {
        if (!AdsHelper.Companion.canRequestAds(context)) return;
        if (loading) return;
        // Set before the asynchronous request so that repeated calls return early until a callback
        // resets it.
        loading = true;
        RewardedAd.load(context,
                AdUnitIds.getRewardedAdUnitId(context),
                new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        loading  = false;
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                if (callback != null) {
                                    callback.onDismissed();
                                }
                                // The ad is single use; after dismissal isReady is false until the
                                // next successful load.
                                rewardedAd = null;
                                // Stamps the shared last show time that AppOpenAdManager's
                                // interval check reads, which keeps an app-open ad from following
                                // right after.
                                FullScreenAdManager.getInstance().setLastShowTime(System.currentTimeMillis());
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show. The ad is dropped as on dismissal,
                                // so the caller hears of it and can load another.
                                Log.e(TAG, "RewardedAd failed to show fullscreen content." + adError);
                                if (callback != null) {
                                    callback.onDismissed();
                                }
                                rewardedAd = null;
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
                        // Handle the error
                        rewardedAd = null;
                        // Clearing the flag allows the next loadAd call to try again.
                        loading = false;
                        Log.d(TAG, "RewardedAd onAdFailedToLoad: "+loadAdError);
                    }
                }
        );
    }

    public void show(Activity activity, RewardCallback callback) {

        // If the ad is not ready, neither onRewarded nor onDismissed fires, so callers check
        // isReady before relying on a callback.
        this.callback = callback;

        if (isReady()) {
            // The reward listener fires separately from dismissal, so onRewarded can come before
            // onDismissed for the same show.
            rewardedAd.show(activity, rewardItem -> {
                notifyRewarded(callback, rewardItem);
            });
        }

    }
    /**
     * Only signals that a reward was earned; the reward type and amount are not forwarded.
     */
    private static void notifyRewarded(RewardCallback callback, RewardItem item) {
        if (callback != null) {
            callback.onRewarded();
        }
    }

}
