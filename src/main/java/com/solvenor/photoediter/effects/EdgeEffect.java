package com.solvenor.photoediter.effects;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/** Edge detection: the edges in white on black. */
public class EdgeEffect extends Effect {
    public EdgeEffect(Context context) {
        super(R.drawable.effect_edge, Op.edge(2f));
        slider(0, 0, .5f, 4);
    }
}
