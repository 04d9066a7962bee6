/*
 * Stand-in for AndroidFastImageProcessing's FastImageProcessingPipeline (project.android.imageprocessing,
 * a fork that no registry serves and that needs OpenGL): the same wiring, drawn on the CPU. Each
 * frame, every root renderer sends its Bitmap through its targets; the last frame that reaches a
 * ScreenEndpoint is handed, as a Bitmap of its own, to the callback registered with captureNextFrame(...).
 */
package project.android.imageprocessing;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.BitmapOutput;

public class FastImageProcessingPipeline {
    private final List<GLTextureOutputRenderer> rootRenderers = new CopyOnWriteArrayList<>();
    private final AtomicReference<BitmapOutput.BitmapOutputCallback> callback = new AtomicReference<>();
    private volatile boolean rendering;
    private Bitmap screenFrame;

    public void addRootRenderer(GLTextureOutputRenderer renderer) {
        rootRenderers.add(renderer);
    }

    public void removeRootRenderer(GLTextureOutputRenderer renderer) {
        rootRenderers.remove(renderer);
    }

    /** The GPU library frees the renderer's GL objects on the next frame; a CPU filter holds none. */
    public void addFilterToDestroy(GLTextureOutputRenderer renderer) {
    }

    public void startRendering() {
        rendering = true;
    }

    public void pauseRendering() {
        rendering = false;
    }

    /** The next frame drawn is handed to the callback, on the render thread. */
    public void captureNextFrame(BitmapOutput.BitmapOutputCallback bitmapCallback) {
        callback.set(bitmapCallback);
    }

    /** A ScreenEndpoint shows a frame; the last one shown in a draw is the rendered result. */
    public void drawToScreen(Bitmap frame) {
        screenFrame = frame;
    }

    /** The frame the last draw showed on the screen, or null. */
    Bitmap screenFrame() {
        return screenFrame;
    }

    /** One frame, on the render thread of FastImageProcessingView.requestRender(). */
    void onDrawFrame() {
        if (!rendering) {
            return;
        }
        // Taken before drawing, so a callback registered during this draw waits for the next one.
        BitmapOutput.BitmapOutputCallback frameCallback = callback.getAndSet(null);
        screenFrame = null;
        for (GLTextureOutputRenderer renderer : rootRenderers) {
            renderer.onDrawFrame();
        }
        if (frameCallback == null) {
            return;
        }
        if (screenFrame == null) {
            callback.compareAndSet(null, frameCallback);
        } else {
            frameCallback.bitmapCreated(screenFrame.copy(Bitmap.Config.ARGB_8888, false));
        }
    }
}
