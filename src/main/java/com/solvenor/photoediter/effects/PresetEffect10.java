/*
 * Builds a preset passing pencil at .02 then contrast at 1.3, with a slider ranging .005 to .05.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 9: pencil drawing with contrast. */
public class PresetEffect10 extends Effect {
    public PresetEffect10(Context context) {
        super(R.drawable.preset_10, Op.pencil(.02f), Op.contrast(1.3f));
        slider(0, 0, .005f, .05f);
    }
}
