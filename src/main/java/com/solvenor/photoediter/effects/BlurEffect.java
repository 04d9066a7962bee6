package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Blur: each pixel the mean of its neighbourhood. */
public class BlurEffect extends Effect {
    public BlurEffect(Context context) {
        super(R.drawable.effect_blur, Op.blur(.015f));
        slider(0, 0, .002f, .05f);
    }
}
