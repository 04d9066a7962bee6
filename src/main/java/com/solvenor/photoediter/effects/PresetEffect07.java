/*
 * Builds a preset passing grayscale, posterize 4 and outline .3 in order; its slider call starts
 * with 1 and ranges 2 to 16.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 6: grey cartoon. */
public class PresetEffect07 extends Effect {
    public PresetEffect07(Context context) {
        super(R.drawable.preset_07, Op.grayscale(), Op.posterize(4), Op.outline(.3f));
        slider(1, 0, 2, 16);
    }
}
