/*
 * Stand-in for Google Mobile Ads' AdError: the error of a failed show (the stand-in's shows never
 * fail, and the app only prints it).
 */
package com.google.android.gms.ads;

public class AdError {
}
