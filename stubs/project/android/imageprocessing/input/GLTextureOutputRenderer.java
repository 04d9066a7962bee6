/*
 * Stand-in for AndroidFastImageProcessing's GLTextureOutputRenderer: a renderer whose frames go to
 * its targets. Here a frame is a Bitmap instead of a GL texture.
 */
package project.android.imageprocessing.input;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import project.android.imageprocessing.output.GLTextureInputRenderer;

public abstract class GLTextureOutputRenderer {
    private final List<GLTextureInputRenderer> targets = new CopyOnWriteArrayList<>();
    protected int width;
    protected int height;

    public void addTarget(GLTextureInputRenderer target) {
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    public void removeTarget(GLTextureInputRenderer target) {
        targets.remove(target);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Draws this renderer's own frame; the pipeline calls it on its root renderers. */
    public void onDrawFrame() {
    }

    /** Hands a frame to each target, in the order they were added. */
    protected void drawToTargets(Bitmap frame) {
        for (GLTextureInputRenderer target : targets) {
            target.newTextureReady(frame, this);
        }
    }
}
