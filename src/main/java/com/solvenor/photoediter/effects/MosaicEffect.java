package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Mosaic: tiles of mean colour in dark grout. */
public class MosaicEffect extends Effect {
    public MosaicEffect(Context context) {
        super(R.drawable.effect_mosaic, Op.mosaic(.04f));
        slider(0, 0, .01f, .1f);
    }
}
