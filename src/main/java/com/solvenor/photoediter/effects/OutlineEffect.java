/*
 * Builds the outline effect from one outline op at .3, with a slider ranging .05 to 1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Outline: cartoon colours with black outlines. */
public class OutlineEffect extends Effect {
    public OutlineEffect(Context context) {
        super(R.drawable.effect_outline, Op.outline(.3f));
        slider(0, 0, .05f, 1);
    }
}
