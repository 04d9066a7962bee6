package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Sketch: the edges as grey strokes on white paper. */
public class SketchEffect extends Effect {
    public SketchEffect(Context context) {
        super(R.drawable.effect_sketch, Op.sketch(2f));
        slider(0, 0, .5f, 4);
    }
}
