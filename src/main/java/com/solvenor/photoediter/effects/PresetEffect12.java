/*
 * Builds a preset passing glow with .02 and .5, then posterize 6; its slider call (0, 1) ranges 0
 * to 1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 11: glowing flat colours. */
public class PresetEffect12 extends Effect {
    public PresetEffect12(Context context) {
        super(R.drawable.preset_12, Op.glow(.02f, .5f), Op.posterize(6));
        slider(0, 1, 0, 1);
    }
}
