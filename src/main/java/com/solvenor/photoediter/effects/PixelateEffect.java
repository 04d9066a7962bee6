/*
 * Builds the pixelate effect from one pixelate op at .03, with a slider ranging .005 to .1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Pixelate: large square pixels. */
public class PixelateEffect extends Effect {
    public PixelateEffect(Context context) {
        super(R.drawable.effect_pixelate, Op.pixelate(.03f));
        slider(0, 0, .005f, .1f);
    }
}
