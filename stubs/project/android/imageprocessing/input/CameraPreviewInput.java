/*
 * Stand-in for the camera input of the AndroidFastImageProcessing fork: a root renderer whose
 * frames come from the device camera. There is no camera here. What it sees is the image file named
 * by the setting -Dcamera.image (at most about 1280 px a side, as a preview size), or a plain
 * blue-to-green gradient when the setting is unset or the file does not decode; the front camera
 * gives that view mirrored, as a selfie preview shows it. While resumed it has its view render a
 * new frame ten times a second, as the camera's frame callbacks would.
 */
package project.android.imageprocessing.input;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;

import project.android.imageprocessing.FastImageProcessingView;

public class CameraPreviewInput extends GLTextureOutputRenderer {
    private static final long FRAME_MS = 100;
    private static final int PREVIEW_SIZE = 1280;

    private final FastImageProcessingView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::nextFrame;
    private final Bitmap backFrame;
    private final Bitmap frontFrame;
    private volatile boolean front;

    public CameraPreviewInput(FastImageProcessingView view) {
        this.view = view;
        backFrame = cameraImage();
        width = backFrame.getWidth();
        height = backFrame.getHeight();
        Matrix mirror = new Matrix();
        mirror.setScale(-1, 1);
        frontFrame = Bitmap.createBitmap(backFrame, 0, 0, width, height, mirror, false);
    }

    private static Bitmap cameraImage() {
        String path = System.getProperty("camera.image");
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / PREVIEW_SIZE);
            Bitmap photo = BitmapFactory.decodeFile(path, options);
            if (photo != null) {
                return photo;
            }
        }
        Bitmap plain = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 0, 640, Color.rgb(120, 170, 220), Color.rgb(60, 110, 60),
                Shader.TileMode.CLAMP));
        new Canvas(plain).drawPaint(paint);
        return plain;
    }

    /** Switches between the back camera (the first one) and the front camera. */
    public void switchCamera() {
        front = !front;
        view.requestRender();
    }

    public void onResume() {
        handler.post(nextFrame);
    }

    public void onPause() {
        handler.removeCallbacks(nextFrame);
    }

    private void nextFrame() {
        view.requestRender();
        handler.postDelayed(nextFrame, FRAME_MS);
    }

    @Override
    public void onDrawFrame() {
        drawToTargets(front ? frontFrame : backFrame);
    }
}
