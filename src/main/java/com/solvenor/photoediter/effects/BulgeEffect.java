/*
 * A bulge effect whose first slider sets the strength, 0 to 1, and whose second sets the radius,
 * .1 to 1 of the shorter side.
 */
package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.AnchorPoint;

/** Bulge: the middle magnified, as through a lens. */
public class BulgeEffect extends Effect {
    public BulgeEffect(Context context) {
        super(R.drawable.effect_bulge, Op.bulge(new AnchorPoint(.5f, .5f, 1.2f)));
        slider(0, 3, 0, 1);
        slider(0, 2, .1f, 1);
    }
}
