package com.solvenor.photoediter.ui.crop;

import com.lanbenix.adsmodule.AdUnitIds;
import com.solvenor.photoediter.utils.RewardedAdManager;

/**
 * The reward runs the held-back continuation. Dismissal preloads the next rewarded ad unless
 * premium has blocked ads.
 */
class AdCallback implements RewardedAdManager.RewardedAdCallback {
    final AiCropActivity activity;
    final AiCropActivity.AfterCropCallback onReward;

    AdCallback(AiCropActivity activity, AiCropActivity.AfterCropCallback onReward) {
        this.activity = activity;
        this.onReward = onReward;
    }

    @Override
    public void onFailedToShow() {

    }

    @Override
    public void onRewarded() {
        onReward.onComplete();
    }

    @Override
    public void onDismissed() {
        if (!AdUnitIds.adsBlocked) {
            RewardedAdManager.getInstance().preload(activity, true);
        }
    }
}
