/*
 * Builds the result screen around ProcessViewModel. The activity starts the job once and then only
 * draws the view model's three LiveData streams: progress percent, input bitmap and cartoon
 * bitmap. Because of this, a rotation reattaches to the running job instead of starting a new one.
 * The intensity bar sets how opaque the cartoon is over the photo, and handOn turns the blended
 * view into a cache file for the next screen.
 */
package com.solvenor.photoediter.ui.ai.process;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.solvenor.photoediter.common.BaseActivity;
import com.solvenor.photoediter.ui.DoneActivity;
import com.solvenor.photoediter.ui.deep.model.AICartoonStyle;
import com.solvenor.photoediter.ui.filters.FrameFiltersActivity;
import com.solvenor.photoediter.utils.FileUtils;

import java.io.File;

import app.databinding.AiCartoonBinding;

/**
 * Sends the cropped photo (intent data) with the style from "key_ai_style" to the workflow
 * server and shows the progress, then the photo and its cartoon, blended by the intensity bar.
 * Frame and Done save what is shown to the cache and hand that file on.
 */
public class AiCartoonActivity extends BaseActivity {
    private AiCartoonBinding binding;
    private ProcessViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AiCartoonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // INVISIBLE rather than GONE keeps the intensity row's space in the layout until
        // showResult shows it.
        binding.lnIntensity.setVisibility(View.INVISIBLE);
        binding.seekbarIntensity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Opacity is progress over max, so 30 of 100 gives 0.3. The float cast matters:
                // without it, integer division would give 0 for every position below max.
                binding.imageView.setOpacity(progress / (float) seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.btnFrame.setOnClickListener(v -> handOn(FrameFiltersActivity.class, "photo.png"));
        binding.ibtDone.setOnClickListener(v -> handOn(DoneActivity.class, "photo.jpg"));

        viewModel = new ViewModelProvider(this).get(ProcessViewModel.class);
        viewModel.getProgress().observe(this, this::showProgress);
        // The original photo is shown as soon as the view model publishes it, while the progress
        // overlay is still up.
        viewModel.getInputBitmap().observe(this, bitmap -> {
            binding.imageView.setOriginalBitmap(bitmap);
            binding.imageView.invalidate();
        });
        viewModel.getResultBitmap().observe(this, this::showResult);
        // Only on first creation. After recreation the view model that survives still holds the
        // job, and its LiveData replays the latest values to the new observers.
        if (savedInstanceState == null) {
            viewModel.startCartoonize(getIntent().getData(), (AICartoonStyle) getIntent().getSerializableExtra("key_ai_style"));
        }
    }

    private void showProgress(int percent) {
        binding.progress.setProgress(percent);
        binding.tvProgressPercent.setText(percent + "%");
    }

    private void showResult(Bitmap cartoon) {
        binding.imageView.setProcessedBitmap(cartoon);
        // Applies the bar's current position at once, since onProgressChanged fires only on later
        // moves.
        binding.imageView.setOpacity(binding.seekbarIntensity.getProgress() / (float) binding.seekbarIntensity.getMax());
        // The progress overlay goes away and the intensity row appears only once the cartoon has
        // arrived.
        binding.rlProgressBar.setVisibility(View.GONE);
        binding.lnIntensity.setVisibility(View.VISIBLE);
    }

    /**
     * Saves the blend as shown, at the photo's size, to cache/fileName on a worker thread, then
     * opens screen with that file. Nothing happens before the cartoon has arrived.
     */
    private void handOn(Class<?> screen, String fileName) {
        if (viewModel.getResultBitmap().getValue() == null) return;
        // Taken on the UI thread before the worker starts, so the worker only writes the file.
        Bitmap result = binding.imageView.getFinalBitmap();
        // Each screen has a fixed file name in the cache directory (photo.png for Frame, photo.jpg
        // for Done), so a second tap of the same button overwrites the first file.
        String path = getCacheDir() + File.separator + fileName;
        new Thread(() -> {
            FileUtils.saveBitmapToFile(path, result);
            runOnUiThread(() -> startActivity(new Intent(this, screen).setData(Uri.fromFile(new File(path)))));
        }).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
