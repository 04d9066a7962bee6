/*
 * Builds a preset passing emboss at 2 then colorMap at .6, with a slider ranging .5 to 5.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 16: coloured relief. */
public class PresetEffect17 extends Effect {
    public PresetEffect17(Context context) {
        super(R.drawable.preset_17, Op.emboss(2), Op.colorMap(.6f));
        slider(0, 0, .5f, 5);
    }
}
