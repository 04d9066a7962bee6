/*
 * Builds a preset passing saturation .5, posterize 4 and outline .25 in that order, with a slider
 * ranging 0 to 2.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 26: muted cartoon. */
public class PresetEffect27 extends Effect {
    public PresetEffect27(Context context) {
        super(R.drawable.preset_27, Op.saturation(.5f), Op.posterize(4), Op.outline(.25f));
        slider(0, 0, 0, 2);
    }
}
