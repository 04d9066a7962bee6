package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 22: old photo: grain, sepia and a vignette. */
public class PresetEffect23 extends Effect {
    public PresetEffect23(Context context) {
        super(R.drawable.preset_23, Op.grain(.15f), Op.sepia(.7f), Op.vignette(.6f, .4f));
        slider(0, 0, 0, .5f);
    }
}
