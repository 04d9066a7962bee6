/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves and
 * which is an ad service: a request carries nothing, since no ad server is asked.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
