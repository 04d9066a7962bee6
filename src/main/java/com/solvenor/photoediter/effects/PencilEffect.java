package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Pencil: a pencil drawing of the image. */
public class PencilEffect extends Effect {
    public PencilEffect(Context context) {
        super(R.drawable.effect_pencil, Op.pencil(.02f));
        slider(0, 0, .005f, .05f);
    }
}
