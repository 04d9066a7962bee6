/*
 * Builds a preset passing glow with .03 and .7, colorMap .5 and outline .3 in order, with a slider
 * ranging .005 to .05.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 27: glow, colour map and outlines. */
public class PresetEffect28 extends Effect {
    public PresetEffect28(Context context) {
        super(R.drawable.preset_28, Op.glow(.03f, .7f), Op.colorMap(.5f), Op.outline(.3f));
        slider(0, 0, .005f, .05f);
    }
}
