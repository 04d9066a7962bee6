package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Rotate: the image turned around its centre. */
public class RotateEffect extends Effect {
    public RotateEffect(Context context) {
        super(R.drawable.effect_rotate, Op.rotate(90));
        slider(0, 0, -180, 180);
    }
}
