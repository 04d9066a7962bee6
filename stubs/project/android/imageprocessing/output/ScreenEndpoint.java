/*
 * Stand-in for AndroidFastImageProcessing's ScreenEndpoint: it shows the frames it gets on the
 * pipeline's screen, where the last one shown is the rendered result.
 */
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class ScreenEndpoint implements GLTextureInputRenderer {
    private final FastImageProcessingPipeline pipeline;

    public ScreenEndpoint(FastImageProcessingPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public void newTextureReady(Bitmap frame, GLTextureOutputRenderer source) {
        pipeline.drawToScreen(frame);
    }
}
