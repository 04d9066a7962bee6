package com.solvenor.photoediter.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.solvenor.cartoonme.artphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.ScreenEndpoint;

/**
 * The effects through the pipeline, wired as BaseStyleActivity and ImageFiltersActivity wire them
 * (loadImage / loadInputImage, applyFilter / applyFilterAt, renderResult / refreshPreview), on a
 * 120 px image of three bands: red, grey and dark blue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {
    private static final int RED = Color.rgb(200, 40, 40);
    private static final int GREY = Color.rgb(160, 160, 160);
    private static final int BLUE = Color.rgb(40, 60, 120);

    @Test
    public void eachStyleEffectDoesWhatItsNameSays() {
        StyleScreen screen = open(StyleScreen.class);
        screen.load(styleEffects(screen));
        // Tone, the original
        assertTrue(screen.select(0).sameAs(screen.source));
        // Sketch: white paper, grey strokes on the edge
        Bitmap out = screen.select(1);
        assertEquals(Color.WHITE, out.getPixel(60, 60));
        assertTrue(grey(out.getPixel(85, 60)) && red(out.getPixel(85, 60)) < 200);
        // Contrast: away from mid-grey
        out = screen.select(2);
        assertEquals(Color.rgb(176, 176, 176), out.getPixel(60, 60));
        assertTrue(red(out.getPixel(20, 60)) > 200 && green(out.getPixel(20, 60)) < 40);
        // Saturation: grey stays, red further from grey
        out = screen.select(3);
        assertEquals(GREY, out.getPixel(60, 60));
        assertTrue(red(out.getPixel(20, 60)) > 200 && green(out.getPixel(20, 60)) < 40);
        // Edge: black on flat areas, bright on the grey-blue edge
        out = screen.select(4);
        assertEquals(Color.BLACK, out.getPixel(60, 60));
        assertTrue(grey(out.getPixel(85, 60)) && red(out.getPixel(85, 60)) > 100);
        // Glow: brighter
        assertTrue(red(screen.select(5).getPixel(60, 60)) > 160);
        // Posterize: four levels a channel
        out = screen.select(6);
        for (int x : new int[] {20, 60, 100}) {
            int c = out.getPixel(x, 60);
            for (int v : new int[] {red(c), green(c), blue(c)}) {
                assertEquals(0, v % 85);
            }
        }
        // Blur: the red-grey edge smoothed, flat areas kept
        out = screen.select(7);
        assertTrue(red(out.getPixel(41, 60)) > 160 && red(out.getPixel(41, 60)) < 200);
        assertEquals(RED, out.getPixel(20, 60));
        // Vignette: a corner darker than the same red nearer the middle
        out = screen.select(8);
        assertTrue(red(out.getPixel(0, 0)) < red(out.getPixel(30, 60)) / 2);
        // Grain: grey noise over the flat grey band
        out = screen.select(9);
        assertNotEquals(out.getPixel(60, 60), out.getPixel(61, 60));
        assertTrue(grey(out.getPixel(61, 60)));
        // Sepia: grey turns brown
        int c = screen.select(10).getPixel(60, 60);
        assertTrue(red(c) > green(c) && green(c) > blue(c));
        // Hue: grey stays grey, red turns green
        out = screen.select(11);
        assertTrue(grey(out.getPixel(60, 60)));
        assertTrue(green(out.getPixel(20, 60)) > red(out.getPixel(20, 60)));
        // Invert: red to cyan
        assertEquals(Color.rgb(55, 215, 215), screen.select(12).getPixel(20, 60));
        // Outline: black on the edge, flat colours kept apart from black
        out = screen.select(13);
        assertEquals(Color.BLACK, out.getPixel(85, 60));
        assertTrue(red(out.getPixel(60, 60)) > 100);
        // Emboss: flat areas mid-grey, relief on the edge
        out = screen.select(14);
        assertEquals(Color.rgb(128, 128, 128), out.getPixel(60, 60));
        assertNotEquals(Color.rgb(128, 128, 128), out.getPixel(85, 60));
        // Brightness: +51 a channel
        assertEquals(Color.rgb(211, 211, 211), screen.select(15).getPixel(60, 60));
        // Colour map: light grey warm, dark blue cool
        out = screen.select(16);
        assertTrue(red(out.getPixel(60, 60)) > blue(out.getPixel(60, 60)));
        assertTrue(blue(out.getPixel(100, 60)) > red(out.getPixel(100, 60)));
        // Exposure: 0.7 stops
        assertEquals(Color.rgb(65, 97, 195), screen.select(17).getPixel(100, 60));
        // Ambient: dark blue lifted more than light grey
        out = screen.select(18);
        assertTrue(red(out.getPixel(100, 60)) - 40 > red(out.getPixel(60, 60)) - 160);
        // Sharpen: the grey beside the blue edge overshoots
        out = screen.select(19);
        assertTrue(red(out.getPixel(85, 60)) > 160);
        assertEquals(GREY, out.getPixel(60, 60));
        // Rotate 90 degrees clockwise: the red band on top
        out = screen.select(20);
        assertEquals(RED, out.getPixel(60, 10));
        assertEquals(BLUE, out.getPixel(60, 110));
        // Grayscale: equal channels
        c = screen.select(21).getPixel(20, 60);
        assertTrue(grey(c) && red(c) == 88);
        // Crosshatch: ink and paper only, more ink on the darker red
        out = screen.select(22);
        assertTrue(inkIn(out, 0) > inkIn(out, 50) && inkIn(out, 50) > 0);
        // Pencil: white paper, a darker line by the edge
        out = screen.select(23);
        assertEquals(Color.WHITE, out.getPixel(60, 60));
        assertTrue(grey(out.getPixel(86, 60)) && red(out.getPixel(86, 60)) < 200);
        // Mosaic: tiles in darker grout
        out = screen.select(24);
        assertEquals(GREY, out.getPixel(61, 61));
        assertTrue(red(out.getPixel(60, 61)) < 100);
        // Pixelate: blocks of one colour across the red-grey edge
        out = screen.select(25);
        assertEquals(out.getPixel(40, 60), out.getPixel(43, 60));
        // Whirl and Bulge: the grey middle reaches the red band's edge, the corner is kept
        for (int position : new int[] {26, 27}) {
            out = screen.select(position);
            assertTrue(grey(out.getPixel(38, 60)));
            assertEquals(RED, out.getPixel(2, 2));
        }
    }

    @Test
    public void presetsDifferFromTheOriginalAndFromEachOther() {
        StyleScreen screen = open(StyleScreen.class);
        screen.load(presetEffects(screen));
        int[][] results = new int[28][];
        for (int i = 0; i < 28; i++) {
            results[i] = pixels(screen.select(i));
        }
        assertTrue(Arrays.equals(pixels(screen.source), results[0]));
        for (int i = 0; i < 28; i++) {
            for (int j = i + 1; j < 28; j++) {
                assertFalse("Cartoon " + i + " = Cartoon " + j, Arrays.equals(results[i], results[j]));
            }
        }
    }

    /** The screen's wiring: input and every effect's filter to one endpoint, the input as root. */
    public abstract static class Screen extends Activity {
        final FastImageProcessingPipeline pipeline = new FastImageProcessingPipeline();
        final BlockingQueue<Bitmap> results = new LinkedBlockingQueue<>();
        FastImageProcessingView view;
        ImageResourceInput input;
        List<Effect> effects;
        Effect current;
        Bitmap source;
        Bitmap result;

        void load(List<Effect> list) {
            effects = list;
            current = effects.get(0);
            view = new FastImageProcessingView(this);
            view.setPipeline(pipeline);
            ScreenEndpoint output = new ScreenEndpoint(pipeline);
            source = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 120; x++) {
                for (int y = 0; y < 120; y++) {
                    source.setPixel(x, y, x < 42 ? RED : x < 86 ? GREY : BLUE);
                }
            }
            input = new ImageResourceInput(view, source);
            input.addTarget(output);
            for (Effect effect : effects) {
                effect.getImageFilter().addTarget(output);
            }
            pipeline.addRootRenderer(input);
        }

        Bitmap select(int position) {
            pipeline.pauseRendering();
            input.removeTarget(current.getImageFilter());
            pipeline.addFilterToDestroy(current.getImageFilter());
            current = effects.get(position);
            input.addTarget(current.getImageFilter());
            pipeline.startRendering();
            render();
            return next();
        }

        void render() {
            pipeline.captureNextFrame(results::add);
            view.requestRender();
        }

        /** The next result, shown as the screens show it: the one before is recycled. */
        Bitmap next() {
            try {
                Bitmap bitmap = results.poll(20, TimeUnit.SECONDS);
                assertNotNull(bitmap);
                if (result != null) {
                    result.recycle();
                }
                result = bitmap;
                return bitmap;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static class StyleScreen extends Screen {
    }

    private static <T extends Screen> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** BaseStyleActivity.createFilters' list. */
    private static List<Effect> styleEffects(Context context) {
        return Arrays.asList(new ToneEffect(), new SketchEffect(context), new ContrastEffect(context),
                new SaturationEffect(context), new EdgeEffect(context), new GlowEffect(context),
                new PosterizeEffect(context), new BlurEffect(context), new VignetteEffect(context),
                new GrainEffect(context), new SepiaEffect(context), new HueEffect(context), new InvertEffect(),
                new OutlineEffect(context), new EmbossEffect(context), new BrightnessEffect(context),
                new ColorMapEffect(context), new ExposureEffect(context), new AmbientEffect(context),
                new SharpenEffect(context), new RotateEffect(context), new GrayscaleEffect(),
                new CrosshatchEffect(context), new PencilEffect(context), new MosaicEffect(context),
                new PixelateEffect(context), new WhirlEffect(context), new BulgeEffect(context));
    }

    /** ImageFiltersActivity.buildFilterList's list. */
    private static List<Effect> presetEffects(Context context) {
        return Arrays.asList(new PresetEffect01(), new PresetEffect02(context), new PresetEffect03(context),
                new PresetEffect04(context), new PresetEffect05(context), new PresetEffect06(context),
                new PresetEffect07(context), new PresetEffect08(context), new PresetEffect09(context),
                new PresetEffect10(context), new PresetEffect11(context), new PresetEffect12(context),
                new PresetEffect13(), new PresetEffect14(context), new PresetEffect15(context),
                new PresetEffect16(context), new PresetEffect17(context), new PresetEffect18(context),
                new PresetEffect19(context), new PresetEffect20(context), new PresetEffect21(context),
                new PresetEffect22(), new PresetEffect23(context), new PresetEffect24(context),
                new PresetEffect25(context), new PresetEffect26(context), new PresetEffect27(context),
                new PresetEffect28(context));
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] px = new int[120 * 120];
        bitmap.getPixels(px, 0, 120, 0, 0, 120, 120);
        return px;
    }

    /** Ink pixels in the 40 px wide column from x, failing on any that is neither ink nor paper. */
    private static int inkIn(Bitmap bitmap, int x0) {
        int ink = 0;
        for (int x = x0; x < x0 + 40; x++) {
            for (int y = 0; y < 120; y++) {
                int c = bitmap.getPixel(x, y);
                assertTrue(c == Color.BLACK || c == Color.WHITE);
                ink += c == Color.BLACK ? 1 : 0;
            }
        }
        return ink;
    }

    private static boolean grey(int c) {
        return red(c) == green(c) && green(c) == blue(c);
    }

    private static int red(int c) {
        return Color.red(c);
    }

    private static int green(int c) {
        return Color.green(c);
    }

    private static int blue(int c) {
        return Color.blue(c);
    }
}
