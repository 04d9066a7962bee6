package com.solvenor.photoediter.ui.filters;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.solvenor.photoediter.utils.FileUtils;

import java.io.File;
import java.util.function.BooleanSupplier;

/** A test photo, and waiting for the work that the screens hand to other threads. */
public final class TestPhotos {
    public static final int RED = Color.rgb(200, 40, 40);
    public static final int GREY = Color.rgb(160, 160, 160);
    public static final int BLUE = Color.rgb(40, 60, 120);

    private TestPhotos() {
    }

    /** A 120x90 photo of three bands: red (x < 40), grey, dark blue (x >= 80). */
    public static File bands(File file) {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 90; y++) {
                bitmap.setPixel(x, y, x < 40 ? RED : x < 80 ? GREY : BLUE);
            }
        }
        FileUtils.saveBitmapToFile(file.getPath(), bitmap);
        return file;
    }

    /** Runs the main looper until done holds; render and save threads post their results there. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Each channel within 8 of the expected colour's (JPEG is lossy). */
    public static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 8
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8;
    }
}
