/*
 * Inflates two screens' layouts in a bare Robolectric activity and checks their ad slots once the
 * main looper has drained. On the done screen the slot becomes visible and holds the native ad's
 * card view. On the picker the banner stays gone while AdUnitIds.adsBlocked is set.
 */
package com.lanbenix.adsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.solvenor.cartoonme.artphotoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.PhotoPickerBinding;
import app.databinding.ActivityDoneBinding;

/** The ad slots that the screens' layouts hold. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * adsBlocked is static, so it is cleared after each test to keep it from reaching later tests.
     */
    @After
    public void unblock() {
        AdUnitIds.adsBlocked = false;
    }

    @Test
    public void anAdSlotShowsTheNativeAdOnceLoaded() {
        ActivityDoneBinding done = ActivityDoneBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(done.getRoot());
        // Runs the work the attached layouts posted, so the slot state is read after it has been
        // settled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, done.lnAds.getVisibility());
        assertNotNull(done.lnAds.findViewById(R.id.cardView));
    }

    @Test
    public void anAdSlotStaysHiddenWhileAdsAreBlocked() {
        AdUnitIds.adsBlocked = true;
        PhotoPickerBinding picker = PhotoPickerBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(picker.getRoot());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, picker.banner.getVisibility());
    }
}
