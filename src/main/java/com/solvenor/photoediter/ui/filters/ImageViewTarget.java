/*
 * Zoomable image view that shows bitmaps delivered by the processing pipeline's bitmap output, and
 * can rotate its current image. Pipeline callbacks are posted to the UI thread through the hosting
 * activity. setDegree tracks the current angle, so each call rotates the bitmap only by the
 * shortest difference from the last target.
 */
package com.solvenor.photoediter.ui.filters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import project.android.imageprocessing.output.BitmapOutput;

public class ImageViewTarget extends ImageViewTouch implements BitmapOutput.BitmapOutputCallback {
    @SuppressWarnings("unused")
    private static final String TAG = "RotateImageView";
    private static final int ROTATION_SPEED = 540; // 1.5 rotations per second

    private Activity activity;
    private long animationStartTime = 0;
    private long animationEndTime = 0;

    private boolean clockwise = false;
    private int fromDegree = 0;
    private int previousDegree = 0;
    private int targetDegree = 0;

    /**
     * The context is cast to Activity, so inflating this view with any other context throws
     * ClassCastException.
     */
    public ImageViewTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    public ImageViewTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (Activity) context;
    }


    /**
     * Posting through the activity lets this callback come from any thread. Null or recycled
     * bitmaps are skipped.
     */
    @Override
    public void bitmapCreated(final Bitmap result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result != null && !result.isRecycled()) {
                    setImageBitmap(result);
                }
            }
        });
    }


    /**
     * Angles are first brought into 0..359, so -90 becomes 270 and 450 becomes 90. The turn then
     * takes the short way. From 0 to 270 the diff is 270, which is reduced to -90, so clockwise is
     * false and the end time is 90*1000/540 = 166 ms after the start.
     */
    public void setDegree(int degree) {
        if (degree < 0) {
            degree = ((degree % 360) + 360) % 360;
        } else {
            degree = degree % 360;
        }

        if (degree != targetDegree) {
            targetDegree = degree;
            previousDegree = fromDegree;
            animationStartTime = AnimationUtils.currentAnimationTimeMillis();

            int diff;
            diff = targetDegree - fromDegree;
            if (diff < 0) diff += 360;

            if (diff > 180) diff -= 360;

            clockwise = (diff >= 0);
            animationEndTime = animationStartTime
                    + Math.abs(diff) * 1000
                    / ROTATION_SPEED;

            // The cast throws ClassCastException for any other drawable type. The bitmap is
            // rotated by -diff all at once, so the next turn starts from the target.
            fromDegree = targetDegree;
            Bitmap bitmap = ((it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable) getDrawable()).getBitmap();
            Matrix matrix = new Matrix();
            matrix.postRotate(-diff);
            setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
    }

    /**
     * Keeps the same angle bookkeeping as setDegree, but with a zero-length animation window and
     * no bitmap rotation or fromDegree update. It only invalidates the view.
     */
    public void setDegreeInstant(int degree) {
        if (degree < 0) {
            degree = ((degree % 360) + 360) % 360;
        } else {
            degree = degree % 360;
        }

        if (degree != targetDegree) {
            targetDegree = degree;
            previousDegree = fromDegree;
            animationStartTime = AnimationUtils.currentAnimationTimeMillis();
            int diff = targetDegree - fromDegree;
            if (diff < 0) diff += 360;
            if (diff > 180) diff -= 360;
            clockwise = (diff >= 0);
            animationEndTime = animationStartTime;
            invalidate();
        }
    }

}
