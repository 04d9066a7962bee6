/*
 * Stand-in for AndroidFastImageProcessing's ImageResourceInput: a root renderer whose frame is
 * the given Bitmap.
 */
package project.android.imageprocessing.input;

import android.graphics.Bitmap;
import android.view.View;

public class ImageResourceInput extends GLTextureOutputRenderer {
    private final Bitmap bitmap;

    /** The view is the GL surface in the real library; a CPU frame needs nothing from it. */
    public ImageResourceInput(View view, Bitmap bitmap) {
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    @Override
    public void onDrawFrame() {
        drawToTargets(bitmap);
    }
}
