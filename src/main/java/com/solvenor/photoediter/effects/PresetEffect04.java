/*
 * Builds a preset passing blur .004, posterize 4 and outline .4 in that order, with a slider
 * ranging .002 to .02.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 3: smoothed, few colours, bold outlines. */
public class PresetEffect04 extends Effect {
    public PresetEffect04(Context context) {
        super(R.drawable.preset_04, Op.blur(.004f), Op.posterize(4), Op.outline(.4f));
        slider(0, 0, .002f, .02f);
    }
}
