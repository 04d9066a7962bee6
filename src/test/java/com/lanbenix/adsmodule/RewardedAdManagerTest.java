/*
 * Checks RewardedAdManager's singleton on a bare activity. After preload and a drained looper an
 * ad is ready. Showing it reports the reward before the dismissal, uses the ad up and stamps
 * FullScreenAdManager's last show time. While adsBlocked is set, show reports neither.
 */
package com.lanbenix.adsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library's rewarded ad manager (crop screen). */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    /**
     * Records the callback's calls in order, one word and a space each, so a test can compare the
     * whole sequence as one string.
     */
    private final StringBuilder events = new StringBuilder();

    @After
    public void unblock() {
        AdUnitIds.adsBlocked = false;
    }

    private final RewardedAdManager.RewardCallback callback = new RewardedAdManager.RewardCallback() {
        @Override
        public void onRewarded() {
            events.append("rewarded ");
        }

        @Override
        public void onDismissed() {
            events.append("dismissed ");
        }
    };

    @Test
    public void aLoadedRewardedAdGrantsItsRewardOnce() {
        RewardedAdManager manager = RewardedAdManager.getInstance();
        manager.preload(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isReady());
        // Clears the shared last show time, which a show in another test may have stamped, so the
        // interval cannot hold this ad back.
        FullScreenAdManager.getInstance().setLastShowTime(0);

        manager.show(activity, callback);
        // The reward is reported before the dismissal, and each is reported once.
        assertEquals("rewarded dismissed ", events.toString());
        assertFalse("an ad shows once", manager.isReady());
        assertTrue(FullScreenAdManager.getInstance().getLastShowTime() > 0);
    }

    @Test
    public void noRewardedAdShowsWhileAdsAreBlocked() {
        RewardedAdManager.getInstance().preload(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        AdUnitIds.adsBlocked = true;

        RewardedAdManager.getInstance().show(activity, callback);
        // Empty, because neither onRewarded nor onDismissed ran.
        assertEquals("", events.toString());
    }
}
