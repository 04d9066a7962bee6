package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Contrast: the channels spread away from mid-grey. */
public class ContrastEffect extends Effect {
    public ContrastEffect(Context context) {
        super(R.drawable.effect_contrast, Op.contrast(1.5f));
        slider(0, 0, 0, 2);
    }
}
