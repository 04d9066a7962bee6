package com.solvenor.photoediter.effects;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Invert: the negative, each channel from its maximum. */
public class InvertEffect extends Effect {
    public InvertEffect() {
        super(R.drawable.effect_invert, Op.invert());
    }
}
