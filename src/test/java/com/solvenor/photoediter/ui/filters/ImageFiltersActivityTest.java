/*
 * Runs the preset filters screen on a 900x900dp display with a 120x90 banded photo. setUp writes
 * the photo, keeps its decoded pixels as original and waits for the first render. Each test taps
 * strip positions through tap(), which waits for the progress view to hide before the preview is
 * read from the image view's FastBitmapDrawable. Screens opened by the frame and done buttons are
 * found with nextStarted(), which pumps the looper until an intent is queued. tearDown destroys
 * the controller built in setUp.
 */
package com.solvenor.photoediter.ui.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.ui.DoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

/** The preset filters screen on a photo of three bands, with the billing stand-in unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w900dp-h900dp")
public class ImageFiltersActivityTest {
    /**
     * Kept so tearDown can destroy the activity after each test.
     */
    private ActivityController<ImageFiltersActivity> controller;
    private ImageFiltersActivity activity;
    /**
     * Decoded from the same file the screen opens, so sameAs against the preview shows whether any
     * preset has changed the pixels.
     */
    private Bitmap original;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        File photo = TestPhotos.bands(new File(app.getFilesDir(), "in.png"));
        original = BitmapFactory.decodeFile(photo.getPath());
        controller = Robolectric.buildActivity(ImageFiltersActivity.class,
                new Intent(app, ImageFiltersActivity.class).setData(Uri.fromFile(photo))).setup();
        activity = controller.get();
        // Tests start only after the first render, so the preview holds the photo rather than a
        // placeholder.
        waitForPreview();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void presetsApplyAndTheCurrentOneTogglesItsTools() {
        RecyclerView strip = activity.findViewById(R.id.recycler);
        assertEquals(28, strip.getAdapter().getItemCount());
        // Position 4 has its lock hidden and position 5 shows it, so the unlocked presets end at
        // position 4 while nothing is bought.
        assertEquals(View.GONE, lock(strip, 4));
        assertEquals(View.VISIBLE, lock(strip, 5));
        assertTrue(preview().sameAs(original));

        // The first tap on a preset applies it; its tools stay hidden.
        tap(1);
        assertFalse(preview().sameAs(original));
        LinearLayout tools = activity.findViewById(R.id.lnTools);
        assertEquals(View.GONE, tools.getVisibility());
        // A second tap on the preset already applied opens its tools, and a third closes them.
        tap(1);
        assertEquals(View.VISIBLE, tools.getVisibility());
        assertEquals(1, tools.getChildCount());
        // The copy is a separate bitmap, so later changes to the preview cannot alter this
        // snapshot.
        Bitmap shown = preview().copy(Bitmap.Config.ARGB_8888, false);
        SeekBar slider = tools.getChildAt(0).findViewById(R.id.seekBar);
        // Moves the slider to the end away from its current side, e.g. 70 goes to 0 and 30 to 100,
        // so the value always changes and triggers a new render.
        slider.setProgress(slider.getProgress() > 50 ? 0 : 100);
        // The re-render happens off the main thread, so the test waits until the preview differs
        // from the snapshot.
        TestPhotos.until(() -> !preview().sameAs(shown));
        tap(1);
        assertEquals(View.GONE, tools.getVisibility());
    }

    @Test
    public void frameAndDoneOpenTheirScreensWithTheFilteredPhoto() {
        tap(1);
        Bitmap filtered = preview();

        activity.findViewById(R.id.btnFrame).performClick();
        Intent frames = nextStarted();
        assertEquals(FrameFiltersActivity.class.getName(), frames.getComponent().getClassName());
        // The file handed to the frame screen decodes to exactly the filtered preview's pixels.
        assertTrue(BitmapFactory.decodeFile(frames.getData().getPath()).sameAs(filtered));

        activity.findViewById(R.id.ibtDone).performClick();
        Intent done = nextStarted();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(done.getData().getPath());
        // The done file is compared at one red-band pixel with a tolerance of 8 per channel rather
        // than with sameAs, since its pixels need not match exactly.
        assertTrue(TestPhotos.near(filtered.getPixel(20, 45), saved.getPixel(20, 45)));
    }

    @Test
    public void backLeavesOnlyThroughTheExitDialog() {
        activity.onBackPressed();
        // Idling the main looper lets the exit dialog appear before the screen's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the lock icon's visibility for the cell at that strip position; the cell has to be
     * laid out or the holder is null.
     */
    private int lock(RecyclerView strip, int position) {
        return strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgLock).getVisibility();
    }

    private void tap(int position) {
        RecyclerView strip = activity.findViewById(R.id.recycler);
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitForPreview();
    }

    /**
     * The progress view is visible while a render runs and gone once its result has been posted
     * back.
     */
    private void waitForPreview() {
        View progress = activity.findViewById(R.id.progress);
        TestPhotos.until(() -> progress.getVisibility() == View.GONE);
    }

    private Bitmap preview() {
        ImageViewTarget image = activity.findViewById(R.id.image);
        return ((FastBitmapDrawable) image.getDrawable()).getBitmap();
    }

    /**
     * The screens write the photo on another thread before starting the next activity, so the
     * looper is pumped until an intent is queued.
     */
    private Intent nextStarted() {
        ShadowActivity shadow = shadowOf(activity);
        TestPhotos.until(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }
}
