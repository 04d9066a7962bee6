/*
 * Builds the whirl effect from one whirl op anchored at (.5, .5) with 1.2, and 3; slider (0, 3)
 * ranges -6.28 to 6.28 and slider (0, 2) ranges .1 to 1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.AnchorPoint;

/** Whirl: the middle twisted around the centre. */
public class WhirlEffect extends Effect {
    public WhirlEffect(Context context) {
        super(R.drawable.effect_whirl, Op.whirl(new AnchorPoint(.5f, .5f, 1.2f), 3));
        slider(0, 3, -6.28f, 6.28f);
        slider(0, 2, .1f, 1);
    }
}
