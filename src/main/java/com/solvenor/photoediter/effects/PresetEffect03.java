/*
 * Builds a preset passing saturation 1.6, posterize 5 and outline .25 in that order, with a slider
 * ranging 0 to 2.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 2: vivid flat colours with fine outlines. */
public class PresetEffect03 extends Effect {
    public PresetEffect03(Context context) {
        super(R.drawable.preset_03, Op.saturation(1.6f), Op.posterize(5), Op.outline(.25f));
        slider(0, 0, 0, 2);
    }
}
