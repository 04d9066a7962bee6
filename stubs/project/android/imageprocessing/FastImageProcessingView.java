/*
 * Stand-in for AndroidFastImageProcessing's FastImageProcessingView, a GLSurfaceView in the real
 * library. With no OpenGL here it is a plain View: requestRender() draws one frame of its pipeline
 * on a render thread, as the GL thread would, and the view then shows the frame that reached the
 * screen, fitted to its size (the camera's live preview; other screens keep it at alpha 0).
 */
package project.android.imageprocessing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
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
    private volatile Bitmap shown;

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
                shown = target.screenFrame();
                postInvalidate();
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap frame = shown;
        if (frame != null && !frame.isRecycled()) {
            Matrix fit = new Matrix();
            fit.setRectToRect(new RectF(0, 0, frame.getWidth(), frame.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(frame, fit, null);
        }
    }
}
