/*
 * Holds one frame bitmap and its selected flag. FrameAdapter draws the bitmap only while it is
 * non-null and not recycled, and shows the marker from the flag.
 */
package com.solvenor.photoediter.ui.filters;

import android.graphics.Bitmap;

public class FrameItem {
    private Bitmap bitmap;
    private boolean selected;


    public FrameItem(Bitmap bitmap, boolean selected) {
        this.bitmap = bitmap;
        this.selected = selected;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isSelected() {
        return selected;
    }


    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
