/*
 * Stand-in for Google Mobile Ads' NativeAd: a loaded native ad with no content to show.
 */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
