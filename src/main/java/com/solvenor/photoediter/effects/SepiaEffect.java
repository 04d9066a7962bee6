/*
 * Builds the sepia effect from one sepia op at 1, with a slider ranging 0 to 1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Sepia: old brown photo tones. */
public class SepiaEffect extends Effect {
    public SepiaEffect(Context context) {
        super(R.drawable.effect_sepia, Op.sepia(1));
        slider(0, 0, 0, 1);
    }
}
