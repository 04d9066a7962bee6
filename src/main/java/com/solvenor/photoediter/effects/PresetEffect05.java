/*
 * Builds a preset passing sepia .8, posterize 6 and outline .3 in that order, with a slider
 * ranging 0 to 1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 4: sepia cartoon. */
public class PresetEffect05 extends Effect {
    public PresetEffect05(Context context) {
        super(R.drawable.preset_05, Op.sepia(.8f), Op.posterize(6), Op.outline(.3f));
        slider(0, 0, 0, 1);
    }
}
