/*
 * Builds a preset passing exposure .6, posterize 5 and outline .35 in that order, with a slider
 * ranging -2 to 2.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 14: light cartoon. */
public class PresetEffect15 extends Effect {
    public PresetEffect15(Context context) {
        super(R.drawable.preset_15, Op.exposure(.6f), Op.posterize(5), Op.outline(.35f));
        slider(0, 0, -2, 2);
    }
}
