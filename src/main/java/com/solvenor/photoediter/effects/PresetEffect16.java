/*
 * Builds a preset passing crosshatch at .02 then sepia at 1, with a slider ranging .01 to .06.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 15: sepia ink hatching. */
public class PresetEffect16 extends Effect {
    public PresetEffect16(Context context) {
        super(R.drawable.preset_16, Op.crosshatch(.02f), Op.sepia(1));
        slider(0, 0, .01f, .06f);
    }
}
