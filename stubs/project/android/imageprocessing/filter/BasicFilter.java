/*
 * Stand-in for AndroidFastImageProcessing's BasicFilter: takes a frame, runs its pixel work on
 * the CPU where the real one runs a fragment shader, and hands the result to its targets.
 */
package project.android.imageprocessing.filter;

import android.graphics.Bitmap;

import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

public class BasicFilter extends GLTextureOutputRenderer implements GLTextureInputRenderer {
    @Override
    public void newTextureReady(Bitmap frame, GLTextureOutputRenderer source) {
        width = frame.getWidth();
        height = frame.getHeight();
        drawToTargets(process(frame));
    }

    /** The filter's work on one frame; the basic filter draws it unchanged. */
    protected Bitmap process(Bitmap frame) {
        return frame;
    }
}
