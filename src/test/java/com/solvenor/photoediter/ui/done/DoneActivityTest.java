/*
 * Drives the done screen under Robolectric, with a 120x90 banded JPEG passed as the intent's data
 * uri. open() sets the activity up, then pumps the main looper until the progress bar is gone,
 * which marks the end of the background save. The first test finds the saved file as the one name
 * new to the output folder. It then walks the rate dialog, share and home buttons through the
 * shadow's queue of started activities, in the order they were started. The second test points the
 * static output folder at a plain file so the save fails, and tearDown clears that folder again.
 */
package com.solvenor.photoediter.ui.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.lanbenix.ratemodule.RateDialog;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.ui.DoneActivity;
import com.solvenor.photoediter.ui.MainActivity;
import com.solvenor.photoediter.ui.filters.OutputFiles;
import com.solvenor.photoediter.ui.filters.TestPhotos;
import com.solvenor.photoediter.utils.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoneActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test instance writes a fresh photo.jpg into the cache; the share uri names this file,
     * and the first test expects it to be deleted once the screen is destroyed.
     */
    private final File photo = TestPhotos.bands(new File(app.getCacheDir(), "photo.jpg"));
    private DoneActivity activity;

    @After
    public void tearDown() {
        // outputDir is static, so the failing-save test's file path would otherwise carry over to
        // later tests in the same JVM.
        OutputFiles.outputDir = null;
    }

    /**
     * Returns the controller rather than the activity so a caller can drive the rest of the
     * lifecycle; the activity itself is kept in the field.
     */
    private ActivityController<DoneActivity> open() {
        ActivityController<DoneActivity> controller = Robolectric.buildActivity(DoneActivity.class,
                new Intent(app, DoneActivity.class).setData(Uri.fromFile(photo))).setup();
        activity = controller.get();
        View progress = activity.findViewById(R.id.progressBar);
        // The save runs off the main thread and posts back, so the looper must be pumped until the
        // progress bar is hidden.
        TestPhotos.until(() -> progress.getVisibility() == View.GONE);
        return controller;
    }

    @Test
    public void savesToTheGalleryRatesSharesAndGoesHome() {
        OutputFiles.ensureOutputDir();
        // Listing the folder before the screen opens lets the set difference below isolate the one
        // file this save wrote, even if earlier runs left files there.
        Set<String> before = new HashSet<>(Arrays.asList(OutputFiles.outputDir.list()));
        ActivityController<DoneActivity> controller = open();
        Set<String> saved = new HashSet<>(Arrays.asList(OutputFiles.outputDir.list()));
        saved.removeAll(before);
        assertEquals(1, saved.size());
        File file = new File(OutputFiles.outputDir, saved.iterator().next());
        // 120 is the width of the banded test photo, so the save keeps the photo at full width.
        assertEquals(120, BitmapFactory.decodeFile(file.getPath()).getWidth());

        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        rate.findViewById(R.id.btnRate).performClick();
        assertTrue(AppPreferences.isRated());
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity pops from a queue, so the rate intent has to be taken before the
        // share and home intents that follow.
        assertEquals("market://details?id=com.solvenor.cartoonme.artphotoeditor",
                shadow.getNextStartedActivity().getDataString());

        activity.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser, and the actual ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.example.imageeditor.provider/cache/photo.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btnHome).performClick();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each one is set while ignoring any other flags, e.g.
        // flags of NEW_TASK only would give a masked value unequal to clearTask.
        assertEquals(clearTask, home.getFlags() & clearTask);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Only after destroy is the input photo gone, so the screen deletes its input as part of
        // being destroyed, not when it finishes.
        assertFalse(photo.exists());
    }

    @Test
    public void aFailedSaveShowsTheErrorAndNoRatePrompt() {
        OutputFiles.outputDir = photo; // not a folder: the save cannot write into it
        open();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error)));
        // A failed save shows only the error toast; no dialog of any kind was shown during this
        // test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
