/*
 * Crosshatch lines start .02 of the longer side apart; the slider sets that spacing from .01 to
 * .06.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Crosshatch: ink hatching, denser where darker. */
public class CrosshatchEffect extends Effect {
    public CrosshatchEffect(Context context) {
        super(R.drawable.effect_crosshatch, Op.crosshatch(.02f));
        slider(0, 0, .01f, .06f);
    }
}
