/*
 * Builds a preset passing vignette with .8 and .4, posterize 5 and outline .3 in order, with a
 * slider ranging 0 to 1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 13: cartoon with a vignette. */
public class PresetEffect14 extends Effect {
    public PresetEffect14(Context context) {
        super(R.drawable.preset_14, Op.vignette(.8f, .4f), Op.posterize(5), Op.outline(.3f));
        slider(0, 0, 0, 1);
    }
}
