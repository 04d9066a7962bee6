package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Colour map: brightness shown on a blue to yellow ramp. */
public class ColorMapEffect extends Effect {
    public ColorMapEffect(Context context) {
        super(R.drawable.effect_color_map, Op.colorMap(1));
        slider(0, 0, 0, 1);
    }
}
