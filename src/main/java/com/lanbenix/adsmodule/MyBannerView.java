package com.lanbenix.adsmodule;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner slot at the foot of a screen: it shows the shared small native ad, like
 * MySmallNativeView.
 */
public class MyBannerView extends MySmallNativeView {
    public MyBannerView(Context context) {
        super(context);
    }

    public MyBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
