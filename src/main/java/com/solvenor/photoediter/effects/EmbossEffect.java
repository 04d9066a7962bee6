/*
 * Emboss at depth 2; the slider scales the relief's brightness difference from .5 to 5.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Emboss: a grey relief. */
public class EmbossEffect extends Effect {
    public EmbossEffect(Context context) {
        super(R.drawable.effect_emboss, Op.emboss(2));
        slider(0, 0, .5f, 5);
    }
}
