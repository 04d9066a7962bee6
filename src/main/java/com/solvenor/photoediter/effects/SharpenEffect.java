package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Sharpen: detail pushed away from its surroundings. */
public class SharpenEffect extends Effect {
    public SharpenEffect(Context context) {
        super(R.drawable.effect_sharpen, Op.sharpen(1.5f));
        slider(0, 0, 0, 4);
    }
}
