/*
 * Builds a preset passing invert then grayscale, with no slider and no numeric settings.
 */
package com.solvenor.photoediter.effects;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Cartoon 12: black and white negative. */
public class PresetEffect13 extends Effect {
    public PresetEffect13() {
        super(R.drawable.preset_13, Op.invert(), Op.grayscale());
    }
}
