/*
 * Builds a preset passing hue -60, saturation 1.5, posterize 5 and outline .3 in that order, with
 * a slider ranging -180 to 180.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 24: vivid cartoon in turned hues. */
public class PresetEffect25 extends Effect {
    public PresetEffect25(Context context) {
        super(R.drawable.preset_25, Op.hue(-60), Op.saturation(1.5f), Op.posterize(5), Op.outline(.3f));
        slider(0, 0, -180, 180);
    }
}
