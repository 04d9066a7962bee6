/*
 * Builds a preset passing hue 40, posterize 5 and outline .3 in that order, with a slider ranging
 * -180 to 180.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 5: cartoon in turned hues. */
public class PresetEffect06 extends Effect {
    public PresetEffect06(Context context) {
        super(R.drawable.preset_06, Op.hue(40), Op.posterize(5), Op.outline(.3f));
        slider(0, 0, -180, 180);
    }
}
