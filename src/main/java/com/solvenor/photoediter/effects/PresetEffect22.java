/*
 * Builds a preset passing grayscale then posterize at 2, with no slider at all.
 */
package com.solvenor.photoediter.effects;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 21: black and white stencil. */
public class PresetEffect22 extends Effect {
    public PresetEffect22() {
        super(R.drawable.preset_22, Op.grayscale(), Op.posterize(2));
    }
}
