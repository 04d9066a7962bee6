package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Brightness: every channel raised or lowered alike. */
public class BrightnessEffect extends Effect {
    public BrightnessEffect(Context context) {
        super(R.drawable.effect_brightness, Op.brightness(.2f));
        slider(0, 0, -.5f, .5f);
    }
}
