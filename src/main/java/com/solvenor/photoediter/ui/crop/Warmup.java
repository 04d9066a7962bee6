/*
 * Provides a static hook that both crop screens call right before reading EXIF.
 */
package com.solvenor.photoediter.ui.crop;

public final class Warmup {

    public static void warmUp() {
    }
}
