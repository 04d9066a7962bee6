/*
 * Stand-in for Google Mobile Ads' LoadAdError: the error of a failed load (the stand-in's loads
 * never fail, and the app only prints it).
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
