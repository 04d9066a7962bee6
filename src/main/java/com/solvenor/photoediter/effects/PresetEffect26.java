/*
 * Builds a preset passing contrast 1.5, grain .1 and outline .3 in that order, with a slider
 * ranging 0 to 2.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 25: grainy high-contrast cartoon. */
public class PresetEffect26 extends Effect {
    public PresetEffect26(Context context) {
        super(R.drawable.preset_26, Op.contrast(1.5f), Op.grain(.1f), Op.outline(.3f));
        slider(0, 0, 0, 2);
    }
}
