package com.solvenor.photoediter.effects;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Grayscale: each pixel its brightness in grey. */
public class GrayscaleEffect extends Effect {
    public GrayscaleEffect() {
        super(R.drawable.effect_grayscale, Op.grayscale());
    }
}
