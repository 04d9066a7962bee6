/*
 * Checks FullScreenAdManager's shared singleton. Every request runs its callback whether or not an
 * ad shows, and a show stamps the last show time. Nothing shows within the interval after a show,
 * or while adsBlocked is set.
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
public class FullScreenAdManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    private final FullScreenAdManager ads = FullScreenAdManager.getInstance();
    private int closed;

    @After
    public void unblock() {
        AdUnitIds.adsBlocked = false;
    }

    private void request() {
        ads.showInterstitialAd(activity, () -> closed++);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRequestShowsTheLoadedAdAndAlwaysRunsItsCallback() {
        // Clearing the last show time before each request takes the interval out of the way, so
        // only whether an ad is held decides.
        ads.setLastShowTime(0);
        request();
        idle(); // an ad is held now: the request loaded one, or showed the one held and loaded the next

        ads.setLastShowTime(0);
        request();
        assertEquals(2, closed);
        assertTrue("the ad was shown", ads.getLastShowTime() > 0);

        ads.setLastShowTime(0);
        request(); // the next ad is still loading
        assertEquals(3, closed);
        assertEquals(0, ads.getLastShowTime());
    }

    @Test
    public void noAdShowsWhileAdsAreBlockedOrWithinTheInterval() {
        request();
        idle();
        long shown = System.currentTimeMillis();
        ads.setLastShowTime(shown);
        request();
        // A show time of now falls inside the interval, so the held ad is not shown and the time
        // stays unchanged.
        assertEquals(shown, ads.getLastShowTime());

        AdUnitIds.adsBlocked = true;
        ads.setLastShowTime(0);
        request();
        assertEquals(0, ads.getLastShowTime());
        // Each of the three requests ran its callback, shown or not.
        assertEquals(3, closed);
    }
}
