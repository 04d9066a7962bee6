/*
 * Exposure at .7 stops; the slider spans -2 to 2 stops, a light gain from a quarter to fourfold.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Exposure: the light scaled by stops. */
public class ExposureEffect extends Effect {
    public ExposureEffect(Context context) {
        super(R.drawable.effect_exposure, Op.exposure(.7f));
        slider(0, 0, -2, 2);
    }
}
