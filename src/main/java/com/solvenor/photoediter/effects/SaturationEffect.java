/*
 * Builds the saturation effect from one saturation op at 1.6, with a slider ranging 0 to 2.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Saturation: the colours further from grey. */
public class SaturationEffect extends Effect {
    public SaturationEffect(Context context) {
        super(R.drawable.effect_saturation, Op.saturation(1.6f));
        slider(0, 0, 0, 2);
    }
}
