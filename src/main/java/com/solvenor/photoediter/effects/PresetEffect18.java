/*
 * Builds a preset passing pixelate at .02 then posterize at 6, with a slider ranging .005 to .1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 17: pixel art. */
public class PresetEffect18 extends Effect {
    public PresetEffect18(Context context) {
        super(R.drawable.preset_18, Op.pixelate(.02f), Op.posterize(6));
        slider(0, 0, .005f, .1f);
    }
}
