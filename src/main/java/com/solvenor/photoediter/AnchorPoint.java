/*
 * Mutable point with a size derived from the constructor argument and a scale 1.2 times that size.
 */
package com.solvenor.photoediter;

import android.graphics.PointF;

public class AnchorPoint {
    PointF position;
    float scale;
    float size;

    public AnchorPoint(float x, float y, float size) {
        this.position = new PointF(x, y);
        // An input of 0.6 gives size 0.1 + 0.2 = 0.3 and scale 0.36; the setters change each one
        // independently.
        this.size = (0.1f + (size / 3.0f));
        this.scale = this.size * 1.2f;
        System.out.println();
    }

    public PointF getPosition() {
        return this.position;
    }

    /**
     * Returns a new point offset by 0.01 on each axis, leaving the stored position unchanged.
     */
    public PointF getShiftedPosition() {
        return new PointF(this.position.x + 0.01f, this.position.y + 0.01f);
    }

    public float getSize() {
        return this.size;
    }

    public float getScale() {
        return this.scale;
    }

    public void setPosition(PointF position) {
        this.position = position;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
