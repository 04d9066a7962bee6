/*
 * Builds a preset with only its preview drawable, passing no ops and no slider.
 */
package com.solvenor.photoediter.effects;

import com.solvenor.cartoonme.artphotoeditor.R;

/** The original, unchanged. */
public class PresetEffect01 extends Effect {
    public PresetEffect01() {
        super(R.drawable.preset_01);
    }
}
