/*
 * Builds the posterize effect from one posterize op at 4, with a slider ranging 2 to 16.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Posterize: few levels a channel. */
public class PosterizeEffect extends Effect {
    public PosterizeEffect(Context context) {
        super(R.drawable.effect_posterize, Op.posterize(4));
        slider(0, 0, 2, 16);
    }
}
