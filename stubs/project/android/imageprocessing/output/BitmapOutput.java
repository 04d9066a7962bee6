/*
 * Stand-in for AndroidFastImageProcessing's BitmapOutput: only its callback is used, through
 * FastImageProcessingPipeline.captureNextFrame(...).
 */
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

public final class BitmapOutput {
    private BitmapOutput() {
    }

    public interface BitmapOutputCallback {
        void bitmapCreated(Bitmap bitmap);
    }
}
