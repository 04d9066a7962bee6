/*
 * Opens the about and privacy screens with Robolectric and checks what each shows: the version
 * text and the policy page loaded from the app's assets. Both tests then go through
 * assertBackFinishes, which presses back and idles the main looper so the screen can finish from
 * the interstitial's callback.
 */
package com.solvenor.photoediter.ui.leftmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvenor.cartoonme.artphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuTest {
    /** Back finishes the screen from the interstitial's callback. */
    private static void assertBackFinishes(Activity screen) {
        // Checking first that the screen is not finishing shows that the back press is what
        // finishes it.
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle(); // the next interstitial loads
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about screen shows this version text in its version field.
        assertEquals("30.4.2", ((TextView) about.findViewById(R.id.tvVersionValue)).getText().toString());
        assertBackFinishes(about);
    }

    @Test
    public void privacyShowsThePolicyFromTheAssets() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView page = privacy.findViewById(R.id.webView);
        // The privacy page is read from the bundled assets rather than loaded over the network.
        assertEquals("file:///android_asset/policy.html", shadowOf(page).getLastLoadedUrl());
        assertBackFinishes(privacy);
    }
}
