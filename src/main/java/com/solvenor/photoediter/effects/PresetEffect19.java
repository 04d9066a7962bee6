/*
 * Builds a preset passing mosaic at .03 then saturation at 1.3, with a slider ranging .01 to .1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 18: vivid mosaic. */
public class PresetEffect19 extends Effect {
    public PresetEffect19(Context context) {
        super(R.drawable.preset_19, Op.mosaic(.03f), Op.saturation(1.3f));
        slider(0, 0, .01f, .1f);
    }
}
