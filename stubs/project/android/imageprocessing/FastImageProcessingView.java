/*
 * Stand-in for AndroidFastImageProcessing's FastImageProcessingView, a GLSurfaceView in the real
 * library. With no OpenGL here it is a plain View that shows nothing (the screens keep it at
 * alpha 0 and show the results elsewhere); requestRender() draws one frame of its pipeline on a
 * render thread, as the GL thread would.
 */
package project.android.imageprocessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class FastImageProcessingView extends View {
    private static final Executor RENDER_THREAD = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    private final AtomicBoolean renderRequested = new AtomicBoolean();
    private FastImageProcessingPipeline pipeline;

    public FastImageProcessingView(Context context) {
        super(context);
    }

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(FastImageProcessingPipeline pipeline) {
        this.pipeline = pipeline;
    }

    /** Requests made while a frame waits to be drawn join that frame. */
    public void requestRender() {
        FastImageProcessingPipeline target = pipeline;
        if (target != null && renderRequested.compareAndSet(false, true)) {
            RENDER_THREAD.execute(() -> {
                renderRequested.set(false);
                target.onDrawFrame();
            });
        }
    }
}
