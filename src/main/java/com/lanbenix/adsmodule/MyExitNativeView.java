package com.lanbenix.adsmodule;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The native ad slot of the exit dialog. preload fills the shared native ad cache early, so the
 * dialog has an ad when it opens.
 */
public class MyExitNativeView extends MyNativeView {
    public MyExitNativeView(Context context) {
        super(context);
    }

    public MyExitNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void preload(Context context) {
        NativeAdManager.getInstance().refresh(context, false);
    }
}
