/*
 * Builds a preset passing sharpen 2, posterize 6 and outline .3 in that order, with a slider
 * ranging 0 to 4.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 19: sharp cartoon. */
public class PresetEffect20 extends Effect {
    public PresetEffect20(Context context) {
        super(R.drawable.preset_20, Op.sharpen(2), Op.posterize(6), Op.outline(.3f));
        slider(0, 0, 0, 4);
    }
}
