/*
 * Builds a preset passing edge at 2 then colorMap at 1, with a slider ranging .5 to 4.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 23: neon edges. */
public class PresetEffect24 extends Effect {
    public PresetEffect24(Context context) {
        super(R.drawable.preset_24, Op.edge(2), Op.colorMap(1));
        slider(0, 0, .5f, 4);
    }
}
