/*
 * Opens the frame screen on a banded PNG and reads the overlay's top-left pixel as a fingerprint
 * of the frame shown. The test picks the frame at strip position 2, then checks that a tap made
 * right after the adapter is notified leaves the overlay unchanged. Apply writes the framed photo
 * off the main thread, so the test pumps the looper until the done screen's intent is queued. It
 * then decodes that file and checks the edges take the frame's colour while the bands inside keep
 * theirs.
 */
package com.solvenor.photoediter.ui.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.ui.DoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameFiltersActivityTest {
    @Test
    public void applyDrawsTheChosenFrameOverThePhotoAndOpensTheDoneScreen() {
        Application app = RuntimeEnvironment.getApplication();
        File photo = TestPhotos.bands(new File(app.getCacheDir(), "photo.png"));
        FrameFiltersActivity activity = Robolectric.buildActivity(FrameFiltersActivity.class,
                new Intent(app, FrameFiltersActivity.class).setData(Uri.fromFile(photo))).setup().get();
        ImageView overlay = activity.findViewById(R.id.frame);
        // The colour at pixel (0,0) stands for which frame the overlay currently holds, so
        // comparing two readings shows whether the frame changed.
        int first = border(overlay);

        RecyclerView strip = activity.findViewById(R.id.recyclerFrames);
        // Position 2 differs from the frame shown on opening, which the next assertion confirms.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        int chosen = border(overlay);
        assertNotEquals(first, chosen);
        // A tap just after the strip changed, before its next layout, is dropped.
        View next = strip.findViewHolderForAdapterPosition(3).itemView;
        strip.getAdapter().notifyDataSetChanged();
        next.performClick();
        // The overlay still holds the position-2 frame, so the position-3 tap had no effect.
        assertEquals(chosen, border(overlay));

        activity.findViewById(R.id.imgApply).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The framed photo is written on another thread before the done screen starts, so the main
        // looper is pumped until an intent is queued.
        TestPhotos.until(() -> shadow.peekNextStartedActivity() != null);
        Intent done = shadow.getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        Bitmap framed = BitmapFactory.decodeFile(done.getData().getPath());
        assertEquals(120, framed.getWidth());
        // (3,45) lies on the left edge and (60,2) on the top edge, both inside the drawn frame, so
        // they match the chosen colour within 8 per channel.
        assertTrue(TestPhotos.near(chosen, framed.getPixel(3, 45)));
        assertTrue(TestPhotos.near(chosen, framed.getPixel(60, 2)));
        // (20,45) falls in the red band (x < 40) and (60,45) in the grey band (40 <= x < 80), so
        // the frame covers only the border and leaves the middle of the photo as it was.
        assertTrue(TestPhotos.near(TestPhotos.RED, framed.getPixel(20, 45)));
        assertTrue(TestPhotos.near(TestPhotos.GREY, framed.getPixel(60, 45)));
    }

    /**
     * Assumes the overlay holds a BitmapDrawable; the cast fails otherwise.
     */
    private static int border(ImageView overlay) {
        return ((BitmapDrawable) overlay.getDrawable()).getBitmap().getPixel(0, 0);
    }
}
