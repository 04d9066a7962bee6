/*
 * Builds a preset passing colorMap .7, posterize 6 and outline .3 in that order, with a slider
 * ranging 0 to 1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 7: colour-mapped cartoon. */
public class PresetEffect08 extends Effect {
    public PresetEffect08(Context context) {
        super(R.drawable.preset_08, Op.colorMap(.7f), Op.posterize(6), Op.outline(.3f));
        slider(0, 0, 0, 1);
    }
}
