/*
 * Builds a preset passing posterize at 6 then outline at .3, with a slider ranging 2 to 16.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 1: flat colours with black outlines. */
public class PresetEffect02 extends Effect {
    public PresetEffect02(Context context) {
        super(R.drawable.preset_02, Op.posterize(6), Op.outline(.3f));
        slider(0, 0, 2, 16);
    }
}
