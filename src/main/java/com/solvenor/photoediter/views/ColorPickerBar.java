package com.solvenor.photoediter.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solvenor.photoediter.ResourceIds;

/**
 * Color picker bar. value in [0, maxValue] picks a color interpolated along colors, and an
 * optional alpha bar below maps alphaValue in [0, 255] to an inverted alpha.
 */
public class ColorPickerBar extends View {
    private int[] colors = new int[]{-16777216, -256, -14883073, -51969, -46522, -16742079, -16748634,
            -6094759, -9243, -8763136, -16777050, -10223700, -4745374, -16757437, -7360257, -6718073,
            -10878969, -8350061, -65562, -14990336, -11549183, -12886529, -11912365, -53376, -10395302,
            -4585216, -9733888, -16727392, -21870, -28471, -4652118, -3055360, -2232321, -16777163,
            -8695989, -6176103, -13631464, -16079144, -16698551, -16743313, -13164287, -19200, -3997715,
            -6260289, -3406012, -4146766, -3997799, -16769527, -16758628, -9502622, -15942298, -1129473,
            -12227211, -4752536, -8747103, -8876698, -7842440, -339809, -30054, -3057760, -4275111,
            -12229048, -16742675, -7835828
    };
    // Bar values
    private int barHeight = 2;
    private int barMargin = 5;
    // Track values
    private int trackTop, trackLeft, trackRight, trackBottom, trackWidth;
    private Rect trackRect;
    private LinearGradient trackGradient;
    private Paint trackPaint;
    private int colorA, colorB, alphaValue, alpha, red, blue, green;
    private ColorChangeListener colorChangeListener;
    private boolean showAlphaBar = false;
    private Rect alphaTrackRect;
    // Common values
    private int thumbInset;
    private float thumbRadius;
    private int thumbHeight = 20;
    private Bitmap backBitmap;
    private int backgroundColor = Color.WHITE;
    private int heightSpec, widthSpec;
    private float touchX, touchY;
    private boolean draggingColor;
    private boolean draggingAlpha;
    private int maxValue;
    private int value;
    private Context context;

    public ColorPickerBar(Context context) {
        super(context);
        initFromAttributes(context, null, 0, 0);
    }

    /**
     * Needs this.context, which is set in readAttributes. Edit mode parses string entries. At
     * runtime, entries that are not colors fall back to black.
     */
    private int[] loadColors(int res) {
        // get colors from resource array
        if (isInEditMode()) {
            String[] colorArray = this.context.getResources().getStringArray(res);
            int[] colorInt = new int[colorArray.length];
            for (int i = 0; i < colorArray.length; i++) {
                colorInt[i] = Color.parseColor(colorArray[i]);
            }
            return colorInt;
        } else {
            TypedArray colorArray = this.context.getResources().obtainTypedArray(res);
            int[] colorInt = new int[colorArray.length()];
            for (int i = 0; i < colorArray.length(); i++) {
                colorInt[i] = colorArray.getColor(i, Color.BLACK);
            }
            colorArray.recycle();
            return colorInt;
        }
    }

    /**
     * Track edges use the thumbInset left by the previous call (0 on the first call), so the inset
     * computed below takes effect on the next layout.
     */
    private void layoutTrack() {
        // get positions of track and thumb
        trackLeft = getPaddingLeft() + thumbInset;
        trackRight = getWidth() - getPaddingRight() - thumbInset;
        trackTop = getPaddingTop() + thumbInset;
        trackBottom = getHeight() - getPaddingBottom() - thumbInset;


        // update track width and radius
        thumbRadius = thumbHeight / 2;
        thumbInset = (int) thumbRadius;
        trackWidth = trackRight - trackLeft;

        // update track rect and shader
        trackRect = new Rect(trackLeft, trackTop, trackRight, trackTop + barHeight);
        // The gradient spans the track from its left edge, and MIRROR reflects it beyond that span.
        trackGradient = new LinearGradient(trackRect.left, 0, trackRect.right, 0, colors, null, Shader.TileMode.MIRROR);
        trackPaint = new Paint();
        trackPaint.setShader(trackGradient);
        trackPaint.setAntiAlias(true);

    }

    /**
     * Determines whether a touch hits the alpha or color rectangle.
     */
    private boolean hitTest(Rect rect, float touchX, float touchY) {
        // The hit area is the rect grown by thumbRadius on every side, with the edges themselves
        // excluded.
        return !(
                rect.left - thumbRadius >= touchX
                        || touchX >= rect.right + thumbRadius
                        || rect.top - thumbRadius >= touchY
                        || touchY >= rect.bottom + thumbRadius
        );
    }

    /**
     * Linear interpolation
     */
    private int interpolate(int a, int b, float proportion) {
        // For example, a = 10, b = 30, proportion 0.25 gives 15.
        return (Math.round((b - a) * proportion) + a);
    }

    /**
     * xPosition is measured from trackLeft, with the colors evenly spaced along the track. For
     * example, 5 colors at unit 0.6 gives position 2.4, which blends colors[2] and colors[3] at
     * 0.4. Positions beyond either end take the end color. Every call updates the red, green and
     * blue fields used by getColor, and it needs at least two colors.
     */
    private int colorAt(float xPosition) {
        float unit = xPosition / trackWidth;

        // color at beginning of track
        if (unit <= 0.0) {
            unit = 0;
        }

        // color at end of track
        else if (unit >= 1) {
            unit = 1;
        }

        // interpolate colors
        float position = unit * (colors.length - 1);
        int a = Math.min((int) position, colors.length - 2);
        float p = position - a;
        colorA = colors[a];
        colorB = colors[a + 1];

        // interpolate component colors
        updateAlpha();
        red = interpolate(Color.red(colorA), Color.red(colorB), p);
        green = interpolate(Color.green(colorA), Color.green(colorB), p);
        blue = interpolate(Color.blue(colorA), Color.blue(colorB), p);

        // return colar in rgb
        return Color.rgb(red, green, blue);
    }

    /**
     * Both heights are kept at 2px or more. A fixed height (>= 0) is replaced just like
     * WRAP_CONTENT, while MATCH_PARENT is left alone. For example, thumb 30, bar 2 and margin 5
     * give a single height of 32 and a double height of 69. Without layout params (not yet added
     * to a parent) only the minimums are kept.
     */
    private void adjustLayoutHeight() {
        // Don't let the bar get smaller than this
        if (thumbHeight < 2) {
            thumbHeight = 2;
        }
        if (barHeight < 2) {
            barHeight = 2;
        }

        final int singleHeight = thumbHeight + barHeight;
        final int doubleHeight = (barHeight * 2) + thumbHeight + thumbHeight + barMargin;
        if (getLayoutParams() == null) return;

        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (showAlphaBar) getLayoutParams().height = doubleHeight;
            else getLayoutParams().height = singleHeight;
            setLayoutParams(getLayoutParams());
        } else if (getLayoutParams().height >= 0) {
            if (showAlphaBar) getLayoutParams().height = doubleHeight;
            else getLayoutParams().height = singleHeight;
            setLayoutParams(getLayoutParams());
        }
    }

    private void updateAlpha() {
        // Calculate alpha
        alpha = 255 - alphaValue;
    }

    private void updateColor() {
        // Sets the channels for the thumb's place, as onDraw does.
        colorAt(((float) value / maxValue) * trackWidth);
    }

    public void applyStyle(int attributeSetId) {
        readAttributes(getContext(), null, 0, attributeSetId);
    }

    /**
     * The numeric indices are positions in ResourceIds.StyleableResources.styleableValues. The
     * context is stored first because dpToPx and loadColors read it.
     */
    protected void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;

        // init private params
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableResources.styleableValues,
                defStyleAttr, defStyleRes);

        int colorsResId = a.getResourceId(5, 0);
        maxValue = a.getInteger(6, 100);
        value = a.getInteger(4, 0);
        alphaValue = a.getInteger(0, 0);
        showAlphaBar = a.getBoolean(7, false);
        backgroundColor = a.getColor(3, 0);
        barHeight = (int) a.getDimension(1, dpToPx(2f));
        thumbHeight = (int) a.getDimension(8, dpToPx(30f));
        barMargin = (int) a.getDimension(2, dpToPx(5f));


        a.recycle();

        // update colors
        if (0 != colorsResId) {
            colors = loadColors(colorsResId);
        }

        // update the background of the view
        setBackgroundColor(backgroundColor);

        // update the position of the track
        layoutTrack();

        // update alpha and color bar
        colorAt(value);
        updateAlpha();
    }

    public int dpToPx(float dp) {
        final float d = this.context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 2dp at density 2.625 is 5.25 + 0.5, which truncates to 5.
        return (int) ((dp * d) + 0.5f);
    }

    protected void initFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Read the styled attributes and apply them to this View.
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Without the alpha bar, the color is always opaque.
     */
    public int getColor() {
        if (showAlphaBar) {
            return Color.argb(alpha, red, green, blue);
        }
        return Color.rgb(red, green, blue);
    }

    public int getColorWithAlpha() {
        return Color.argb(alpha, red, green, blue);
    }

    public boolean isShowAlphaBar() {
        return showAlphaBar;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // update the position of the track
        layoutTrack();

        // update thumb position
        float position = ((float) value / maxValue) * trackWidth;

        // paints
        Paint paintThumb = new Paint();
        paintThumb.setAntiAlias(true);
        paintThumb.setColor(colorAt(position));

        Paint alphaPaint;

        // The current color fading from opaque to transparent, used for the alpha track and both
        // thumb highlights.
        int[] transColors = new int[]{Color.argb(255, this.red, this.green, this.blue), Color.argb(0, this.red, this.green, this.blue)};

        // draw background
        canvas.drawBitmap(backBitmap, 0, 0, null);

        // draw color bar
        canvas.drawRect(trackRect, trackPaint);

        int radius = this.barHeight / 2 + 5;
        float xPosition = trackLeft + position;
        float yPosition = trackRect.top + (trackRect.height() / 2);

        canvas.drawCircle(xPosition, yPosition, radius, paintThumb);

        // draw picker
        RadialGradient radialGradient = new RadialGradient(xPosition, yPosition, thumbRadius, transColors
                , null, Shader.TileMode.MIRROR);
        Paint thumbGradientPaint = new Paint();
        thumbGradientPaint.setAntiAlias(true);
        thumbGradientPaint.setShader(radialGradient);

        canvas.drawCircle(xPosition, yPosition, thumbHeight / 2, thumbGradientPaint);


        // alpha bar
        if (showAlphaBar) {
            // The alpha bar's top comes from the thumb and bar sizes rather than from trackRect.
            // For example, thumb 30, radius 15, bar 2 and margin 5 give 52.
            int t = (int) (thumbHeight + thumbRadius + barHeight + barMargin);
            alphaTrackRect = new Rect(trackLeft, t, trackRight, t + barHeight);
            alphaPaint = new Paint();
            alphaPaint.setAntiAlias(true);
            alphaPaint.setShader(new LinearGradient(alphaTrackRect.left, 0, alphaTrackRect.right, 0, transColors
                    , null, Shader.TileMode.MIRROR));
            canvas.drawRect(alphaTrackRect, alphaPaint);

            // alpha indicator
            float alphaPosition = ((float) alphaValue / 255) * this.trackWidth;
            xPosition = trackLeft + alphaPosition;
            yPosition = alphaTrackRect.top + (alphaTrackRect.height() / 2);
            canvas.drawCircle(xPosition, yPosition, radius, paintThumb);

            RadialGradient alphaRadialGradient = new RadialGradient(xPosition, yPosition, thumbRadius, transColors
                    , null, Shader.TileMode.MIRROR);
            Paint alphaThumbPaint = new Paint();
            alphaThumbPaint.setAntiAlias(true);
            alphaThumbPaint.setShader(alphaRadialGradient);
            canvas.drawCircle(xPosition, yPosition, thumbHeight / 2, alphaThumbPaint);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        this.widthSpec = widthMeasureSpec;
        this.heightSpec = heightMeasureSpec;
        int specModeH = MeasureSpec.getMode(heightMeasureSpec);

        // adjust the desired size if the measurespec is AT_MOST
        final int desiredHeight;

        if (specModeH == MeasureSpec.AT_MOST) {
            if (showAlphaBar) {
                // Same total as doubleHeight in adjustLayoutHeight.
                desiredHeight = (barHeight) + (thumbHeight * 2) + (barHeight) + barMargin;
            } else {
                desiredHeight = thumbHeight + barHeight;
            }
            setMeasuredDimension(widthSpec, desiredHeight);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A transparent backing bitmap, recreated on every resize.
        backBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        backBitmap.eraseColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // get touch position
        touchX = event.getX();
        touchY = event.getY();

        // A press outside both bars still starts a color drag. Values change only on ACTION_MOVE,
        // so a tap without movement changes nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (hitTest(trackRect, touchX, touchY)) {
                    draggingColor = true;
                } else if (showAlphaBar && hitTest(alphaTrackRect, touchX, touchY)) {
                    draggingAlpha = true;
                } else {
                    draggingColor = true;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Keeps a scrolling parent from taking over the gesture mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);


                if (draggingColor) {
                    // Update value based on touch position
                    float unit = (touchX - trackLeft) / trackWidth;
                    value = (int) (unit * maxValue);
                    if (value < 0) value = 0;
                    if (value > maxValue) value = maxValue;
                    updateColor();

                } else if (showAlphaBar && draggingAlpha) {
                    // Update value based on touch position
                    float unit = (touchX - trackLeft) / trackWidth;
                    alphaValue = (int) (unit * 255);
                    if (alphaValue < 0) alphaValue = 0;
                    if (alphaValue > 255) alphaValue = 255;
                    updateAlpha();
                }


                // trigger the listener
                if (this.colorChangeListener != null) {
                    // alphaValue is passed uninverted. getColor reads the channels set by the last
                    // colorAt call, made above for this move.
                    if (draggingAlpha || draggingColor)
                        this.colorChangeListener.onColorChanged(value, alphaValue, getColor());
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggingColor = false;
                draggingAlpha = false;
                break;
        }
        return true;
    }

    public ColorPickerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs, 0, 0);
    }

    public ColorPickerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ColorPickerBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads no attributes: the fields take their defaults, as with the one-argument constructor.
     */
    public ColorPickerBar(Context context, float width, float height) {
        super(context);
        initFromAttributes(context, null, 0, 0);
    }

    /**
     * Returns the inverted alpha, not alphaValue.
     */
    public int getAlphaValue() {
        return alpha;
    }

    public int getBarHeight() {
        return barHeight;
    }

    /**
     * Set height of the horizontal bar.
     *
     * @param dps Bar height in dp.
     */
    public void setBarHeight(float dps) {
        this.barHeight = this.dpToPx(dps);
        adjustLayoutHeight();
        invalidate();
    }

    /**
     * Set height of the horizontal bar.
     *
     * @param px Bar height in pixels.
     */
    public void setBarHeightPx(int px) {
        this.barHeight = px;
        adjustLayoutHeight();
        invalidate();
    }

    public int getBarMargin() {
        return barMargin;
    }

    public void setBarMargin(float dps) {
        this.barMargin = this.dpToPx(dps);
        adjustLayoutHeight();
        invalidate();
    }

    /**
     * Set the margin between the color bar and the alpha bar.
     *
     * @param px Bar margin in pixels.
     */
    public void setBarMarginPx(int px) {
        this.barMargin = px;
        adjustLayoutHeight();
        invalidate();
    }

    /**
     * Not clamped, and the listener is not called.
     */
    public void setAlphaBarValue(int value) {
        this.alphaValue = value;
        updateAlpha();
        invalidate();
    }

    public float getColorPosition() {
        return value;
    }

    /**
     * Not clamped to [0, maxValue].
     */
    public void setColorBarValue(int value) {
        this.value = value;
        updateColor();
        invalidate();

        // Trigger the listener
        if (this.colorChangeListener != null) {
            this.colorChangeListener.onColorChanged(this.value, this.alphaValue, getColor());
        }
    }

    public int[] getColors() {
        return colors;
    }

    /**
     * The array is stored as given. In-between positions need at least two entries.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        updateColor();
        // update alpha and color bar
        invalidate();
        updateAlpha();

        // Trigger the listener
        if (this.colorChangeListener != null) {
            this.colorChangeListener.onColorChanged(this.value, this.alphaValue, getColor());
        }
    }

    public void setColors(int arrayRes) {
        setColors(loadColors(arrayRes));
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setShowAlphaBar(boolean flag) {
        this.showAlphaBar = flag;
        adjustLayoutHeight();
        invalidate();
        // Trigger the listener
        if (this.colorChangeListener != null) {
            this.colorChangeListener.onColorChanged(value, alphaValue, getColor());
        }
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    /**
     * Set height of the picker thumb.
     *
     * @param dps Thumb height in dp.
     */
    public void setThumbHeight(float dps) {
        this.thumbHeight = this.dpToPx(dps);
        adjustLayoutHeight();
        invalidate();
    }

    /**
     * Set height of the picker thumb.
     *
     * @param px Thumb height in pixels.
     */
    public void setThumbHeightPx(int px) {
        this.thumbHeight = px;
        adjustLayoutHeight();
        invalidate();
    }

    /**
     * Set a listener that will be notified of any changes in the colors
     */
    public void setOnColorChangeListener(ColorChangeListener listener) {
        this.colorChangeListener = listener;
    }

    /**
     * Interface definition for a callback to be invoked when value changes.
     */
    public interface ColorChangeListener {
        void onColorChanged(final int position, final int alpha, final int color);
    }

}
