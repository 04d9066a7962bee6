/*
 * Grain at .15; the slider sets 0 to .5, which shifts a channel by up to about 127 either way.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Grain: film noise over the image. */
public class GrainEffect extends Effect {
    public GrainEffect(Context context) {
        super(R.drawable.effect_grain, Op.grain(.15f));
        slider(0, 0, 0, .5f);
    }
}
