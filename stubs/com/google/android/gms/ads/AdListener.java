/*
 * Stand-in for Google Mobile Ads' AdListener: the failure event of a native ad load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
