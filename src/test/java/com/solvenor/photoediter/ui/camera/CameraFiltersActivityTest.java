/*
 * Points the camera.image system property at a generated banded photo, then opens
 * CameraFiltersActivity and picks effects in its strip. After each pick it taps the shutter and
 * decodes the file handed to ImageFiltersActivity, checking the pixel at (20, 45). tearDown clears
 * the property so other tests are not affected.
 */
package com.solvenor.photoediter.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.ui.filters.ImageFiltersActivity;
import com.solvenor.photoediter.ui.filters.OutputFiles;
import com.solvenor.photoediter.ui.filters.TestPhotos;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The camera on the stand-in, seeing a photo of three bands; the billing stand-in is unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w900dp-h900dp")
public class CameraFiltersActivityTest {
    @After
    public void tearDown() {
        // Cleared even when the test fails, since system properties outlive a single test.
        System.clearProperty("camera.image");
    }

    @Test
    public void aPhotoTakenWithAFreeEffectOpensInTheFiltersScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The property is set before the activity is built.
        System.setProperty("camera.image", TestPhotos.bands(new File(app.getFilesDir(), "view.png")).getPath());
        ActivityController<CameraFiltersActivity> controller = Robolectric.buildActivity(CameraFiltersActivity.class).setup();
        CameraFiltersActivity activity = controller.get();
        RecyclerView strip = activity.findViewById(R.id.recyclerEffects);

        // Cartoon 5 is locked: the photo is taken as the camera sees it.
        strip.findViewHolderForAdapterPosition(5).itemView.performClick();
        // Position 5 is locked, so the photo at (20, 45) stays close to the plain red band, within
        // TestPhotos.near's tolerance.
        assertTrue(TestPhotos.near(TestPhotos.RED, takePhoto(activity).getPixel(20, 45)));

        // Cartoon 3, few colours: red (200, 40, 40) becomes (182, 0, 0).
        strip.findViewHolderForAdapterPosition(3).itemView.performClick();
        Bitmap photo = takePhoto(activity);
        // The saved photo is 120 pixels wide.
        assertEquals(120, photo.getWidth());
        assertTrue(TestPhotos.near(Color.rgb(182, 0, 0), photo.getPixel(20, 45)));

        View tools = activity.findViewById(R.id.lnTools);
        // Tapping the already chosen effect again shows the tools row.
        strip.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(View.VISIBLE, tools.getVisibility());
        controller.pause().stop().destroy();
    }

    private static Bitmap takePhoto(Activity activity) {
        activity.findViewById(R.id.imgTakePhoto).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Capture finishes asynchronously; peek waits for a start without consuming it, so the
        // following get returns that same intent.
        TestPhotos.until(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(ImageFiltersActivity.class.getName(), intent.getComponent().getClassName());
        File file = new File(intent.getData().getPath());
        // The photo must be written into OutputFiles.outputDir.
        assertEquals(OutputFiles.outputDir, file.getParentFile());
        return BitmapFactory.decodeFile(file.getPath());
    }
}
