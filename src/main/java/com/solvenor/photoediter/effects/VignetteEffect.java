/*
 * Builds the vignette effect from one vignette op with .8 and .4; slider (0, 0) ranges 0 to 1 and
 * slider (0, 1) ranges 0 to .9, and both defaults fall inside these.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Vignette: darker towards the corners. */
public class VignetteEffect extends Effect {
    public VignetteEffect(Context context) {
        super(R.drawable.effect_vignette, Op.vignette(.8f, .4f));
        slider(0, 0, 0, 1);
        slider(0, 1, 0, .9f);
    }
}
