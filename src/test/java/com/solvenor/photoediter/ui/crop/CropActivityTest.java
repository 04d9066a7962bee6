/*
 * Drives CropActivity on a generated 300 x 150 photo saved in the cache dir, opened from a file
 * uri. setUp writes a texture size into the cropper's static field. Each test waits for the
 * loading dialog to hide, then picks rotation and ratio or the original proportions and taps crop.
 * It then decodes the crop_photo.png handed to the started editor. The supported ABIs set through
 * ShadowBuild decide the editor: arm64-v8a and armeabi-v7a expect StyleActivity, x86_64 expects
 * OldStyleActivity.
 */
package com.solvenor.photoediter.ui.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.canhub.cropper.BitmapUtils;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.ui.deep.OldStyleActivity;
import com.solvenor.photoediter.ui.deep.StyleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Crop from a photo uri: ratio, rotation, and the style editor the cropped file goes to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    /**
     * Exact getPixel equality is checked only in the PNG test; the JPEG test checks proportions
     * alone.
     */
    private static final int RED = Color.rgb(220, 30, 30);
    private static final int BLUE = Color.rgb(30, 30, 220);

    @Before
    public void setUp() throws Exception {
        // There is no EGL here to ask for the largest texture: give the cropper the size it falls
        // back on when the query fails.
        Field maxTextureSize = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        maxTextureSize.setAccessible(true);
        // The field is static, so a null target sets it for the whole class.
        maxTextureSize.setInt(null, 2048);
    }

    @Test
    public void cropsWithTheChosenRatioAndRotationAndOpensTheStyleEditor() throws Exception {
        ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a", "armeabi-v7a"});
        CropActivity activity = open(photo("photo.png", Bitmap.CompressFormat.PNG));

        activity.findViewById(R.id.btnRotateClockwise).performClick();
        activity.findViewById(R.id.btnCropRatio).performClick();
        activity.findViewById(R.id.btnCropRatio).performClick(); // a second tap adds no second sheet
        // Idling after the taps lets the ratio sheet's dialog be created before it is looked up.
        idle();
        activity.ratioSheet.requireDialog().findViewById(R.id.tv1_1).performClick();
        idle();
        // The label shows the picked ratio once the sheet's click has been handled.
        assertEquals("1:1", activity.<android.widget.TextView>findViewById(R.id.tvCurrentCropRatio).getText().toString());

        Bitmap crop = crop(activity, StyleActivity.class);
        // A 1:1 ratio gives a square crop.
        assertEquals(crop.getWidth(), crop.getHeight());
        // Turned clockwise, the photo's left (red) half is on top.
        assertEquals(RED, crop.getPixel(crop.getWidth() / 2, 2));
        assertEquals(BLUE, crop.getPixel(crop.getWidth() / 2, crop.getHeight() - 3));
    }

    @Test
    public void originalTakesTheShownProportionsOfAnExifTurnedPhotoAndOtherDevicesGetTheOldEditor() throws Exception {
        ShadowBuild.setSupportedAbis(new String[] {"x86_64"});
        File photo = photo("photo.jpg", Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        // ExifInterface writes the orientation tag into the JPEG without touching its pixels.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        CropActivity activity = open(photo);

        // Called directly instead of through the ratio sheet.
        activity.onOriginalSelected();
        // The ratio of the photo as shown, turned by its EXIF orientation.
        waitFor(() -> activity.<com.canhub.cropper.CropImageView>findViewById(R.id.img).getAspectRatio().equals(new android.util.Pair<>(150, 300)));

        Bitmap crop = crop(activity, OldStyleActivity.class);
        // 300 x 150 stored, shown turned: 150 x 300.
        assertEquals(2.0, crop.getHeight() / (double) crop.getWidth(), 0.05);
    }

    /** 300 x 150: the left half red, the right half blue. */
    private static File photo(String name, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 150; y++) {
                // x from 0 to 149 is red and 150 to 299 is blue.
                bitmap.setPixel(x, y, x < 150 ? RED : BLUE);
            }
        }
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    private static CropActivity open(File photo) {
        CropActivity activity = Robolectric.buildActivity(CropActivity.class,
                new Intent().setData(Uri.fromFile(photo))).setup().get();
        // Assumes the activity showed a dialog while loading; getLatestDialog returning null would
        // throw here.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Crops, and returns the file the started editor was given. */
    private static Bitmap crop(CropActivity activity, Class<?> editor) {
        activity.findViewById(R.id.ibtCrop).performClick();
        // A one-slot array, since the lambda can only capture an effectively final variable; the
        // condition also stores the intent it found.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(editor.getName(), started[0].getComponent().getClassName());
        // The crop always goes to crop_photo.png in the files dir, passed as the intent's data.
        assertEquals(new File(activity.getFilesDir(), "crop_photo.png").getPath(), started[0].getData().getPath());
        // The crop screen finishes itself after starting the editor.
        assertTrue(activity.isFinishing());
        Bitmap crop = BitmapFactory.decodeFile(started[0].getData().getPath());
        assertNotNull(crop);
        return crop;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cropper works on its own threads and reports on the main looper. */
    private static void waitFor(BooleanSupplier condition) {
        // A real-time 20 s limit; each pass runs due main-looper tasks, then sleeps 10 ms so the
        // cropper's threads can progress.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure carrying its cause.
                throw new AssertionError(e);
            }
        }
    }
}
