/*
 * Checks the style repository against a local storage folder: a failed download must leave no
 * cached styles, and a successful one must let the image loader fetch a style's preview. Style
 * downloads and image loads both finish through callbacks, so each test stores the callback's
 * value in a one-element array and polls it with await while driving the main looper. The
 * "firebase.storage.dir" system property is set only around the download that should fail and is
 * cleared afterwards, so it cannot reach the other test.
 */
package com.solvenor.photoediter.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvenor.photoediter.utils.AICartoonImageLoader;
import com.solvenor.photoediter.utils.StyleRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

import kotlin.Unit;

/** The AI style list and its previews, served by the Firebase Storage stand-in's folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiStyleDataTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final StyleRepository repository = StyleRepository.Companion.getInstance();

    @Test
    public void aFailedDownloadLeavesNothingCached() throws Exception {
        // The property points storage at the app's cache directory for this download only, and the
        // test expects that download to report failure.
        System.setProperty("firebase.storage.dir", app.getCacheDir().getPath());
        try {
            assertFalse(download());
        } finally {
            // Cleared in finally, so even a failed assertion does not leave the property set for
            // later tests.
            System.clearProperty("firebase.storage.dir");
        }
        // Both checks must hold after a failed run: the cache check is false and loadStyles
        // returns an empty list.
        assertFalse(repository.hasCachedStyles(app));
        assertTrue(repository.loadStyles(app).isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void previewWithoutABundledAssetComesFromStorage() throws Exception {
        // The download must succeed first, otherwise loadStyles would have no first element for
        // get(0).
        assertTrue(download());
        Bitmap[] loaded = new Bitmap[1];
        AICartoonImageLoader.INSTANCE.loadAfterImageIntoTarget(app, repository.loadStyles(app).get(0),
                new CustomTarget<Bitmap>(600, 600) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        loaded[0] = resource;
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        await(() -> loaded[0] != null);
        // The corner pixel must carry the colour of the preview held in the storage folder.
        assertEquals(Color.rgb(220, 90, 60), loaded[0].getPixel(0, 0));
    }

    /**
     * Turns downloadStyles' callback into a return value: the Boolean stays null until the
     * callback runs, and await waits for that.
     */
    private boolean download() throws Exception {
        Boolean[] result = new Boolean[1];
        repository.downloadStyles(app, ok -> {
            result[0] = ok;
            // The callback is a Kotlin function, so the Java lambda must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        await(() -> result[0] != null);
        return result[0];
    }

    /**
     * Polls for up to 20 seconds, failing with "not done in time" once the deadline passes. Each
     * round idles the main looper so posted callbacks run, then sleeps 20 ms so background work
     * can progress.
     */
    private static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("not done in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
