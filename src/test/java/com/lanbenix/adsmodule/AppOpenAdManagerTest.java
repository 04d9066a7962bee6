/*
 * Checks that a blocked app open ad does not stop the caller. With an ad loaded and the shared
 * show time cleared, showAd under adsBlocked runs the close callback at once, keeps the ad
 * available and records no show.
 */
package com.lanbenix.adsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    private int closed;

    @After
    public void unblock() {
        AdUnitIds.adsBlocked = false;
    }

    @Test
    public void noAppOpenAdShowsWhileAdsAreBlockedYetTheCallerGoesOn() {
        AppOpenAdManager manager = AppOpenAdManager.getInstance();
        manager.refresh(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isAvailable());
        // A last show time of 0 puts any show interval far in the past, so only the block can keep
        // the ad from showing.
        FullScreenAdManager.getInstance().setLastShowTime(0);
        AdUnitIds.adsBlocked = true;

        manager.showAd(activity, () -> closed++);
        assertEquals(1, closed);
        assertTrue("the ad is kept", manager.isAvailable());
        assertEquals(0, FullScreenAdManager.getInstance().getLastShowTime());
    }
}
