/*
 * An ambient effect starting at amount .5; its one slider sets that amount from 0, no change, to
 * 1.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Ambient light: the shadows lifted. */
public class AmbientEffect extends Effect {
    public AmbientEffect(Context context) {
        super(R.drawable.effect_ambient, Op.ambient(.5f));
        slider(0, 0, 0, 1);
    }
}
