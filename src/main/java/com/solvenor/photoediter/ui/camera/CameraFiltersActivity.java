/*
 * Builds one image pipeline in which the camera input feeds exactly one preset filter at a time,
 * while every preset's filter is wired to the same screen endpoint up front. Switching presets
 * therefore only moves the camera's single target from the old filter to the new one, and
 * currentPosition records which filter is attached. The shutter asks the pipeline for its next
 * rendered frame; savePhoto writes it on the render thread and then opens the filters screen from
 * the UI thread. The camera starts and stops with the activity's resume and pause.
 */
package com.solvenor.photoediter.ui.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.solvenor.photoediter.common.BaseActivity;
import com.solvenor.photoediter.common.ItemClickListener;
import com.solvenor.photoediter.effects.Effect;
import com.solvenor.photoediter.effects.PresetEffect01;
import com.solvenor.photoediter.effects.PresetEffect02;
import com.solvenor.photoediter.effects.PresetEffect03;
import com.solvenor.photoediter.effects.PresetEffect04;
import com.solvenor.photoediter.effects.PresetEffect05;
import com.solvenor.photoediter.effects.PresetEffect06;
import com.solvenor.photoediter.effects.PresetEffect07;
import com.solvenor.photoediter.effects.PresetEffect08;
import com.solvenor.photoediter.effects.PresetEffect09;
import com.solvenor.photoediter.effects.PresetEffect10;
import com.solvenor.photoediter.effects.PresetEffect11;
import com.solvenor.photoediter.effects.PresetEffect12;
import com.solvenor.photoediter.effects.PresetEffect13;
import com.solvenor.photoediter.effects.PresetEffect14;
import com.solvenor.photoediter.effects.PresetEffect15;
import com.solvenor.photoediter.effects.PresetEffect16;
import com.solvenor.photoediter.effects.PresetEffect17;
import com.solvenor.photoediter.effects.PresetEffect18;
import com.solvenor.photoediter.effects.PresetEffect19;
import com.solvenor.photoediter.effects.PresetEffect20;
import com.solvenor.photoediter.effects.PresetEffect21;
import com.solvenor.photoediter.effects.PresetEffect22;
import com.solvenor.photoediter.effects.PresetEffect23;
import com.solvenor.photoediter.effects.PresetEffect24;
import com.solvenor.photoediter.effects.PresetEffect25;
import com.solvenor.photoediter.effects.PresetEffect26;
import com.solvenor.photoediter.effects.PresetEffect27;
import com.solvenor.photoediter.effects.PresetEffect28;
import com.solvenor.photoediter.ui.filters.FilterAdapter;
import com.solvenor.photoediter.ui.filters.FilterItem;
import com.solvenor.photoediter.ui.filters.ImageFiltersActivity;
import com.solvenor.photoediter.ui.filters.OutputFiles;
import com.solvenor.photoediter.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.ActivityCameraFiltersBinding;
import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.input.CameraPreviewInput;
import project.android.imageprocessing.output.ScreenEndpoint;

/**
 * Camera with live effects: the camera's frames go through the chosen preset on the image
 * pipeline. Tapping another preset applies it, tapping the current one toggles its tools panel; a
 * locked preset is not applied. The shutter saves the frame as rendered to the gallery folder and
 * opens it in the preset filters screen.
 */
public class CameraFiltersActivity extends BaseActivity implements ItemClickListener {
    private ActivityCameraFiltersBinding binding;
    /**
     * One FilterItem per preset, in presets() order; an index into this list is both a strip
     * position and a value of currentPosition.
     */
    private final List<FilterItem> filterItems = new ArrayList<>();
    private FilterAdapter filterAdapter;
    private FastImageProcessingPipeline pipeline;
    private CameraPreviewInput cameraInput;
    /**
     * Index in filterItems of the filter the camera feeds now. It starts at 0 to match the target
     * attached in onCreate.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraFiltersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pipeline = new FastImageProcessingPipeline();
        binding.imageProcessingView.setPipeline(pipeline);
        ScreenEndpoint screen = new ScreenEndpoint(pipeline);
        for (Effect effect : presets()) {
            // Every filter draws to the same endpoint, so whichever filter gets the camera frames
            // is the one on screen.
            effect.getImageFilter().addTarget(screen);
            // The flag is true only for the first item added, matching the starting
            // currentPosition of 0.
            filterItems.add(new FilterItem(effect, filterItems.isEmpty()));
        }
        cameraInput = new CameraPreviewInput(binding.imageProcessingView);
        // The camera feeds the first preset at start; this has to agree with currentPosition being
        // 0.
        cameraInput.addTarget(filterItems.get(0).getFilter().getImageFilter());
        pipeline.addRootRenderer(cameraInput);
        pipeline.startRendering();

        filterAdapter = new FilterAdapter(this, filterItems, this);
        binding.effectsRecycler.setAdapter(filterAdapter);

        binding.btnBack.setOnClickListener(v -> finish());
        binding.changeCameraButton.setOnClickListener(v -> cameraInput.switchCamera());
        binding.takePhotoButton.setOnClickListener(v -> takePhoto());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only while the screen is resumed; onPause stops it before the superclass
        // pause.
        cameraInput.onResume();
    }

    @Override
    protected void onPause() {
        cameraInput.onPause();
        super.onPause();
    }

    @Override
    public void onItemClick(View view, int position, boolean longClick, boolean locked) {
        if (locked) {
            // The strip moves its selection after this call: it is moved back.
            binding.effectsRecycler.post(() -> filterAdapter.selectFilter(currentPosition));
            return;
        }
        Effect effect = filterItems.get(position).getFilter();
        LinearLayout tools = binding.toolsLayout;
        // There are three cases. A different preset moves the camera's target and closes the tools
        // panel. Tapping the current preset while the panel is closed opens it, if the preset has
        // sliders. Any other tap closes the panel.
        if (position != currentPosition) {
            tools.setVisibility(View.GONE);
            // The old filter is removed before the new one is added, so the camera keeps feeding a
            // single filter. Without the removal, both filters would draw to the same endpoint.
            cameraInput.removeTarget(filterItems.get(currentPosition).getFilter().getImageFilter());
            cameraInput.addTarget(effect.getImageFilter());
            currentPosition = position;
        } else if (tools.getVisibility() == View.GONE && effect.getSliderCount() > 0) {
            // The effect fills the panel with its own controls each time the panel is opened.
            effect.addTools(this, tools);
            tools.setVisibility(View.VISIBLE);
        } else {
            tools.setVisibility(View.GONE);
        }
    }

    private void takePhoto() {
        // Stays disabled until openPhoto runs, so a second tap cannot ask for another capture in
        // the meantime.
        binding.takePhotoButton.setEnabled(false);
        // The callback receives the next frame the pipeline renders, and requestRender makes sure
        // such a frame is drawn.
        pipeline.captureNextFrame(this::savePhoto);
        binding.imageProcessingView.requestRender();
    }

    /** On the render thread: the frame with its effect goes to the gallery folder. */
    private void savePhoto(Bitmap photo) {
        // Writes to the path OutputFiles gives, then sends a media scan broadcast for that file so
        // the gallery can list it.
        String path = OutputFiles.newJpgPath();
        FileUtils.saveBitmapToFile(path, photo);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        // Re-enabling the button and starting an activity are done on the UI thread, not the
        // render thread this runs on.
        runOnUiThread(() -> openPhoto(path));
    }

    private void openPhoto(String path) {
        binding.takePhotoButton.setEnabled(true);
        Intent intent = new Intent(this, ImageFiltersActivity.class);
        intent.setData(Uri.fromFile(new File(path)));
        startActivity(intent);
    }

    /** The presets of the filters screen, in its order. */
    private List<Effect> presets() {
        // Most presets take a Context; 01, 13 and 22 are built without one. This order sets the
        // strip's order, and position 0 is the preset the camera starts with.
        return Arrays.asList(new PresetEffect01(), new PresetEffect02(this), new PresetEffect03(this),
                new PresetEffect04(this), new PresetEffect05(this), new PresetEffect06(this),
                new PresetEffect07(this), new PresetEffect08(this), new PresetEffect09(this),
                new PresetEffect10(this), new PresetEffect11(this), new PresetEffect12(this),
                new PresetEffect13(), new PresetEffect14(this), new PresetEffect15(this),
                new PresetEffect16(this), new PresetEffect17(this), new PresetEffect18(this),
                new PresetEffect19(this), new PresetEffect20(this), new PresetEffect21(this),
                new PresetEffect22(), new PresetEffect23(this), new PresetEffect24(this),
                new PresetEffect25(this), new PresetEffect26(this), new PresetEffect27(this),
                new PresetEffect28(this));
    }
}
