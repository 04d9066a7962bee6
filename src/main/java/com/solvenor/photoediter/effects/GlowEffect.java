package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Glow: a soft halo of the light parts over the image. */
public class GlowEffect extends Effect {
    public GlowEffect(Context context) {
        super(R.drawable.effect_glow, Op.glow(.02f, .6f));
        slider(0, 0, .005f, .05f);
        slider(0, 1, 0, 1);
    }
}
