package com.lanbenix.adsmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.AmdLayoutMyNativeBinding;

/**
 * A native ad slot. It shows the shared native ad of NativeAdManager in its frame, loading one when
 * the cache is empty or old, and stays hidden while there is none or ads are blocked.
 */
public class MyNativeView extends FrameLayout implements NativeAdManager.NativeAdListener {
    public MyNativeView(Context context) {
        this(context, null);
    }

    public MyNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateFrame(LayoutInflater.from(context));
        setVisibility(GONE);
    }

    /** Puts the ad frame into this view. */
    void inflateFrame(LayoutInflater inflater) {
        AmdLayoutMyNativeBinding.inflate(inflater, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NativeAdManager.getInstance().addListener(this);
        NativeAdManager.getInstance().refresh(getContext(), false);
        onAdLoaded();
    }

    @Override
    protected void onDetachedFromWindow() {
        NativeAdManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAdLoaded() {
        boolean show = !AdUnitIds.adsBlocked && NativeAdManager.getInstance().hasNativeAd();
        setVisibility(show ? VISIBLE : GONE);
    }
}
