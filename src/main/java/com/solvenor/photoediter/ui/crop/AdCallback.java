package com.solvenor.photoediter.ui.crop;

import com.lanbenix.adsmodule.AdUnitIds;
import com.solvenor.photoediter.utils.RewardedAdManager;

/**
 * Only dismissal matters here. It preloads the next rewarded ad unless premium has blocked ads.
 */
class AdCallback implements RewardedAdManager.RewardedAdCallback {
    final AiCropActivity activity;

    AdCallback(AiCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailedToShow() {

    }

    @Override
    public void onRewarded() {

    }

    @Override
    public void onDismissed() {
        if (!AdUnitIds.adsBlocked) {
            RewardedAdManager.getInstance().preload(activity, true);
        }
    }
}
