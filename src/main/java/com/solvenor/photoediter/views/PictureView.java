/*
 * Shows a photo with a processed bitmap blended over it, and renders the same layers into a new
 * bitmap for export. onDraw draws the original once plainly and once through filterPaint, then
 * draws the processed bitmap through overlayPaint. The processed layer reuses the destination
 * rectangle that the original's draw just computed, so the original must be drawn first.
 * setOverlayMode picks the blend mode and color matrices for both paints, and updateOpacity turns
 * the clamped opacity into overlayPaint's alpha and reports it to the listener.
 */
package com.solvenor.photoediter.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solvenor.cartoonme.artphotoeditor.R;

public class PictureView extends View {
    public static final int MODE_NONE = 0;
    public static final int MODE_SCREEN = 1;
    public static final int MODE_ADD = 2;
    public static final int MODE_EXTRA = 3;
    private static final int DEFAULT_MODE = MODE_ADD;
    private Paint filterPaint, overlayPaint, cartoonPaint;
    private OpacityChangeListener opacityListener;
    private Bitmap originalBitmap, processedBitmap;
    /**
     * Kept in 0..1 by updateOpacity; it starts at 1, so overlayPaint begins with alpha 255.
     */
    private float opacity = 1f;
    private int overlayMode = MODE_NONE;
    private Rect srcRect;
    /**
     * Shared between draws: the original bitmap's draw sets it (update true) and the processed
     * bitmap's draw reads it unchanged.
     */
    private RectF destRect;
    public PictureView(Context context) {
        super(context);
        initPaints();
    }
    /**
     * The listener receives the clamped value, so 1.3 is reported as 1. In SCREEN and ADD modes
     * the overlay alpha is scaled by 0.8, so opacity 0.5 gives (int)(255*0.4) = 102; other modes
     * use opacity directly, giving 127.
     */
    private void updateOpacity() {
        if (this.opacity > 1f) {
            this.opacity = 1f;
        } else if (this.opacity < 0) {
            this.opacity = 0;
        }
        if (opacityListener != null) {
            opacityListener.onOpacityChanged(this.opacity);
        }
        float opacityOverlayPaint;
        switch (overlayMode) {
            case MODE_SCREEN:
            case MODE_ADD:
                opacityOverlayPaint = this.opacity * 0.8f;
                break;
            default:
                opacityOverlayPaint = this.opacity;
                break;
        }
        overlayPaint.setAlpha((int) (255 * opacityOverlayPaint));
        invalidate();
    }
    // scaleAll draws the bitmap at its own size (used for export); otherwise it is fitted and centered in the view
    private void drawScaledBitmap(Canvas canvas, Bitmap bm, Paint paint,
                                  boolean update, boolean scaleAll) {
        // Fit and center: comparing aspect ratios picks the limiting side. For a 1000x500 view
        // (ratio 2) and a 400x400 bitmap (ratio 1), height fills, so scaleH and scaleW are both
        // 500 and destRect becomes 250,0 to 750,500.
        float bitmapRatio = bm.getWidth() / (float) bm.getHeight();
        float viewRatio = getWidth()/(float) getHeight();

        float scaleW, scaleH;
        if (viewRatio < bitmapRatio) {
            scaleW = getWidth();
            scaleH = scaleW / bitmapRatio;
        } else {
            scaleH = getHeight();
            scaleW = scaleH * bitmapRatio;
        }
        // For export the destination is the bitmap's own pixel size. With update false the
        // rectangle from the previous call is kept, so a processed bitmap of another size is
        // stretched to the original's size.
        if (scaleAll) {
            if (update) {
                destRect.set(0, 0, bm.getWidth(), bm.getHeight());
            }
            srcRect.set(0, 0, bm.getWidth(), bm.getHeight());
            canvas.drawBitmap(bm, srcRect, destRect, paint);
            return;
        }
        if (update) {
            destRect.set(getWidth() / 2f - scaleW / 2, getHeight() / 2f - scaleH / 2,
                            getWidth() / 2f + scaleW / 2, getHeight() / 2f + scaleH / 2);
        }
        srcRect.set(0, 0, bm.getWidth(), bm.getHeight());
        canvas.drawBitmap(bm, srcRect, destRect, paint);
    }

    private void drawCatOverlay(Canvas canvas) {
        Bitmap customBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_cat_kute);
        float catRatio = customBitmap.getWidth() / (float) customBitmap.getHeight();
        float sizeW, sizeH;
        int bitmapWidth = originalBitmap.getWidth();
        int bitmapHeight = originalBitmap.getHeight();
        sizeH = bitmapHeight * 0.125f;
        sizeW = sizeH * catRatio;
        if (sizeW > bitmapWidth / 2f) {
            sizeW = bitmapWidth / 2f;
            sizeH = sizeW / catRatio;
        }
        canvas.drawBitmap(
                customBitmap,
                new Rect(0, 0, customBitmap.getWidth(), customBitmap.getHeight()),
                new RectF(bitmapWidth - sizeW, bitmapHeight - sizeH, bitmapWidth, bitmapHeight),
                cartoonPaint);
    }

    /**
     * Every constructor calls this before any setter can run, because updateOpacity and
     * setOverlayMode write to these paints.
     */
    private void initPaints() {
        destRect = new RectF();
        srcRect = new Rect();
        overlayPaint = new Paint();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setDither(true);
        overlayPaint.setAlpha((int) (255 * opacity));
        filterPaint = new Paint();
        filterPaint.setAntiAlias(true);
        filterPaint.setDither(true);
        cartoonPaint = new Paint();
        cartoonPaint.setAntiAlias(true);
        cartoonPaint.setDither(true);
    }

    /**
     * The output takes the original's dimensions, so originalBitmap must be set. Unlike onDraw,
     * the original is drawn only through filterPaint, with no plain copy beneath it. Afterwards
     * destRect holds the bitmap size, and the next onDraw resets it because the original's draw
     * passes update true.
     */
    public Bitmap getFinalBitmap() {
        Bitmap output = Bitmap.createBitmap(originalBitmap.getWidth(),
                originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        if (originalBitmap != null) {
            drawScaledBitmap(canvas, originalBitmap, filterPaint, true, true);
        }
        if (processedBitmap != null) {
            drawScaledBitmap(canvas, processedBitmap, overlayPaint, false, true);
        }
        return output;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (originalBitmap != null) {
            // The unfiltered copy lies beneath the filtered one in the same rectangle.
            drawScaledBitmap(canvas, originalBitmap, null, true, false);
            drawScaledBitmap(canvas, originalBitmap, filterPaint, true, false);
        }
        if (processedBitmap != null) {
            // With update false, this layer is placed in the rectangle just computed for the
            // original.
            drawScaledBitmap(canvas, processedBitmap, overlayPaint, false, false);
        }
    }


    public void setDistanceX(float distanceX) {
        // Scrolling across half the view's width moves opacity by 1. With width 1000, a distanceX
        // of 100 lowers opacity by 0.2, and negative distances raise it.
        opacity -= 2 * distanceX / getWidth();
        updateOpacity();
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        updateOpacity();
    }

    public void setOverlayMode(int overlayMode) {
        // Each mode sets the overlay's blend mode and a color matrix on both paints. A matrix row
        // maps channel c to scale*c + offset on the 0 to 255 scale. MODE_EXTRA and other values
        // match no case, so the paints keep their earlier settings while overlayMode still
        // changes.
        this.overlayMode = overlayMode;
        switch (overlayMode) {
            case MODE_ADD:
                overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                filterPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1, 0, 0, 0, -20,
                        0, 1, 0, 0, -20,
                        0, 0, 1, 0, -20,
                        0, 0, 0, 1, 0})));
                // In ADD mode the original loses 20 per channel and overlay channels become 1.2c -
                // 80. So 200 becomes 160, and anything below about 67 drops to 0 before it is
                // added.
                overlayPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.2f, 0, 0, 0, -80,
                        0, 1.2f, 0, 0, -80,
                        0, 0, 1.2f, 0, -80,
                        0, 0, 0, 1, 0})));
                break;
            case MODE_SCREEN:
                overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                filterPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1, 0, 0, 0, -50,
                        0, 1, 0, 0, -50,
                        0, 0, 1, 0, -50,
                        0, 0, 0, 1, 0})));
                // In SCREEN mode the original loses 50 per channel and overlay channels become
                // 1.2c - 30, so 100 becomes 90.
                overlayPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1.2f, 0, 0, 0, -30,
                        0, 1.2f, 0, 0, -30,
                        0, 0, 1.2f, 0, -30,
                        0, 0, 0, 1, 0})));
                break;
            case MODE_NONE:
                overlayPaint.setXfermode(null);
                // Identity matrices undo an earlier mode's filters, and a null xfermode restores
                // normal source-over drawing.
                filterPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1, 0, 0, 0, 0,
                        0, 1, 0, 0, 0,
                        0, 0, 1, 0, 0,
                        0, 0, 0, 1, 0})));
                overlayPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        1, 0, 0, 0, 0,
                        0, 1, 0, 0, 0,
                        0, 0, 1, 0, 0,
                        0, 0, 0, 1, 0})));
                break;

        }
        // Runs last so that the overlay alpha uses the new mode's 0.8 factor, or no factor.
        updateOpacity();
    }

    public PictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PictureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public int getOverlayMode() {
        return overlayMode;
    }

    public void setOpacityChangeListener(OpacityChangeListener listener) {
        this.opacityListener = listener;
    }

    /**
     * Neither bitmap setter invalidates the view, so a new bitmap appears only on the next redraw.
     */
    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public void setProcessedBitmap(Bitmap processedBitmap) {
        this.processedBitmap = processedBitmap;
    }

    public interface OpacityChangeListener {
        void onOpacityChanged(float opacity);
    }
}
