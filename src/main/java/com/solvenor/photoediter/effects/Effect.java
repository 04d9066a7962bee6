package com.solvenor.photoediter.effects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

import com.solvenor.photoediter.ui.BaseStyleActivity;
import com.solvenor.photoediter.ui.filters.ImageFiltersActivity;

import app.databinding.SettingsbarBinding;
import project.android.imageprocessing.filter.BasicFilter;

/**
 * One item of the style and filter lists: a fixed image filter that runs the effect's pixel
 * operations in turn, a thumbnail, and sliders that set the operations' parameters from the
 * screen's tools panel.
 */
public abstract class Effect {
    private final int thumbnail;
    private final Op[] ops;
    private final List<Slider> sliders = new ArrayList<>();
    private final BasicFilter imageFilter = new BasicFilter() {
        @Override
        protected Bitmap process(Bitmap frame) {
            return apply(frame);
        }
    };

    Effect(@DrawableRes int thumbnail, Op... ops) {
        this.thumbnail = thumbnail;
        this.ops = ops;
    }

    public BasicFilter getImageFilter() {
        return imageFilter;
    }

    @DrawableRes
    public int getThumbnail() {
        return thumbnail;
    }

    public int getSliderCount() {
        return sliders.size();
    }

    /**
     * Fills the panel with one settingsbar row a slider, replacing what it held. A change sets the
     * parameter and has the screen render again.
     */
    public void addTools(Activity host, LinearLayout panel) {
        panel.removeAllViews();
        for (Slider slider : sliders) {
            SeekBar seekBar = SettingsbarBinding.inflate(LayoutInflater.from(host), panel, true).seekBar;
            seekBar.setMax(100);
            seekBar.setProgress(Math.round((slider.op.p[slider.param] - slider.min) / (slider.max - slider.min) * 100));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    slider.op.p[slider.param] = slider.min + (slider.max - slider.min) * progress / 100f;
                    render(host);
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
    }

    /** A slider for parameter param of operation op, from min to max. */
    void slider(int op, int param, float min, float max) {
        sliders.add(new Slider(ops[op], param, min, max));
    }

    private Bitmap apply(Bitmap frame) {
        if (ops.length == 0) {
            return frame;
        }
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        for (Op op : ops) {
            pixels = op.apply(pixels, w, h);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Has the screen show the current effect again. */
    private static void render(Activity host) {
        if (host instanceof BaseStyleActivity) {
            ((BaseStyleActivity) host).renderResult();
        } else if (host instanceof ImageFiltersActivity) {
            ((ImageFiltersActivity) host).refreshPreview();
        }
    }

    private static final class Slider {
        final Op op;
        final int param;
        final float min;
        final float max;

        Slider(Op op, int param, float min, float max) {
            this.op = op;
            this.param = param;
            this.min = min;
            this.max = max;
        }
    }
}
