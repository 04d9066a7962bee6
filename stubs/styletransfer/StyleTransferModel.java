/*
 * Stand-in for the on-device style-transfer model (a neural network that repaints a photo in a
 * chosen style), which the project does not have. There is no network here: the style vector (a
 * style's bottleneck values, or an older style's one-hot weights) picks a hue and a number of
 * tone levels, and the photo's own light and dark are redrawn in that palette, blended with the
 * photo's colours.
 */
package styletransfer;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class StyleTransferModel {
    private StyleTransferModel() {
    }

    /** A new bitmap of the photo's size, in the style's palette; the photo is left as it is. */
    public static Bitmap stylize(Bitmap photo, float[] style) {
        double seed = 0;
        for (int i = 0; i < style.length; i++) {
            seed += style[i] * (i + 1);
        }
        float hue = (float) fraction(seed * 0.618034) * 360f;
        int levels = 3 + (int) (fraction(seed * 0.414214) * 4);
        int[] palette = new int[levels];
        for (int level = 0; level < levels; level++) {
            palette[level] = Color.HSVToColor(new float[] {hue, 0.7f, (level + 1f) / levels});
        }
        int width = photo.getWidth();
        int height = photo.getHeight();
        int[] pixels = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int luma = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            int p = palette[luma * levels / 256];
            pixels[i] = Color.rgb((2 * Color.red(p) + Color.red(c)) / 3,
                    (2 * Color.green(p) + Color.green(c)) / 3, (2 * Color.blue(p) + Color.blue(c)) / 3);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static double fraction(double value) {
        return value - Math.floor(value);
    }
}
