/*
 * Stand-in for AndroidFastImageProcessing's GLTextureInputRenderer: a target that takes the frames
 * of a renderer, here as a Bitmap instead of a GL texture.
 */
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public interface GLTextureInputRenderer {
    void newTextureReady(Bitmap frame, GLTextureOutputRenderer source);
}
