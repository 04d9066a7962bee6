/*
 * Shows the smaller native ad layout in place of the parent's frame; all other behaviour is
 * inherited from MyNativeView.
 */
package com.lanbenix.adsmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.databinding.NativeAdBinding;

/**
 * A small native ad slot: MyNativeView with the small frame, amd_layout_my_small_native.
 */
public class MySmallNativeView extends MyNativeView {
    public MySmallNativeView(Context context) {
        super(context);
    }

    public MySmallNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the parent constructor, before this subclass's constructor body runs.
     */
    @Override
    void inflateFrame(LayoutInflater inflater) {
        NativeAdBinding.inflate(inflater, this, true);
    }
}
