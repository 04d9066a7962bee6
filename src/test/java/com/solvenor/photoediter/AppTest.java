package com.solvenor.photoediter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.lanbenix.adsmodule.AppOpenAdManager;
import com.lanbenix.adsmodule.FullScreenAdManager;
import com.solvenor.photoediter.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Runs in a sandbox of its own (instrumentedPackages makes it one): ProcessLifecycleOwner keeps the
 * process's foreground state, and every earlier test's App as an observer, in statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.lifecycle")
public class AppTest {
    private static void waitFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void toBackground(ActivityController<?> screen) {
        screen.pause();
        waitFor(1);
        screen.stop();
    }

    @Test
    public void returningToTheForegroundShowsAnAppOpenAdExceptOverTheSplashScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // A device creates the manifest's androidx.startup provider, which starts ProcessLifecycleOwner,
        // before App.onCreate; Robolectric creates a provider only when it is first asked for.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.solvenor.cartoonme.artphotoeditor.androidx-startup");
        AppOpenAdManager appOpen = AppOpenAdManager.getInstance();
        FullScreenAdManager fullScreen = FullScreenAdManager.getInstance();

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        waitFor(1); // the first return finds no ad and loads one
        assertTrue(appOpen.isAvailable());
        toBackground(screen);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(1);
        assertTrue(appOpen.isAvailable());
        assertEquals(0, fullScreen.getLastShowTime());
        toBackground(splash);

        screen.restart().resume();
        waitFor(1);
        assertTrue("shown", fullScreen.getLastShowTime() > 0);
    }
}
