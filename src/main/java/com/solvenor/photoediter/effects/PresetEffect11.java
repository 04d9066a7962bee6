/*
 * Builds a preset passing brightness .15, saturation 1.4 and outline .3 in order, with a slider
 * ranging -.5 to .5.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 10: bright cartoon. */
public class PresetEffect11 extends Effect {
    public PresetEffect11(Context context) {
        super(R.drawable.preset_11, Op.brightness(.15f), Op.saturation(1.4f), Op.outline(.3f));
        slider(0, 0, -.5f, .5f);
    }
}
