/*
 * Builds a preset passing sketch at 2 then sepia at .6, with a slider ranging .5 to 4.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 8: sepia sketch. */
public class PresetEffect09 extends Effect {
    public PresetEffect09(Context context) {
        super(R.drawable.preset_09, Op.sketch(2), Op.sepia(.6f));
        slider(0, 0, .5f, 4);
    }
}
