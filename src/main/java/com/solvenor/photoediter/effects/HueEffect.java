package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Hue: every colour turned around the colour wheel. */
public class HueEffect extends Effect {
    public HueEffect(Context context) {
        super(R.drawable.effect_hue, Op.hue(90));
        slider(0, 0, -180, 180);
    }
}
