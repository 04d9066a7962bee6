package com.solvenor.photoediter.effects;

import com.solvenor.cartoonme.artphotoeditor.R;

/** The original: the tones as they are. */
public class ToneEffect extends Effect {
    public ToneEffect() {
        super(R.drawable.effect_tone);
    }
}
