/*
 * Builds a preset passing ambient .5, saturation 1.3 and outline .3 in that order, with a slider
 * ranging 0 to 1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 20: cartoon in soft light. */
public class PresetEffect21 extends Effect {
    public PresetEffect21(Context context) {
        super(R.drawable.preset_21, Op.ambient(.5f), Op.saturation(1.3f), Op.outline(.3f));
        slider(0, 0, 0, 1);
    }
}
