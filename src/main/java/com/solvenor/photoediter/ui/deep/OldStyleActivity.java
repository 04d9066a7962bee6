package com.solvenor.photoediter.ui.deep;

import android.os.Bundle;
import android.view.View;

import com.solvenor.photoediter.ui.BaseStyleActivity;
import com.solvenor.photoediter.ui.deep.model.OldStyle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.ActivityStyleBinding;

/**
 * The style editor on other devices (CropActivity sends the cropped photo here): the effects, and
 * the older deep-art styles "Art N", one thumbnail each under assets thumbnails/old, style N
 * being the model's N-th style.
 */
public class OldStyleActivity extends BaseStyleActivity {
    private static final String THUMBNAILS = "thumbnails/old";
    private ActivityStyleBinding binding;
    private final List<OldStyle> oldStyles = new ArrayList<>();

    @Override
    protected View getContentView() {
        binding = ActivityStyleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        initWithImage(getIntent().getData());
        try {
            String[] names = getAssets().list(THUMBNAILS);
            Arrays.sort(names);
            for (String name : names) {
                oldStyles.add(new OldStyle("file:///android_asset/" + THUMBNAILS + "/" + name));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        OldStyleAdapter adapter = new OldStyleAdapter(this, oldStyles);
        adapter.setListener((view, position, longClick, locked) -> {
            if (!locked) applyStyle(styleWeights(position));
        });
        binding.rvDeepArt.setAdapter(adapter);
        setupControls();
    }

    /** The model's style input: weight 1 for the chosen style, 0 for the others. */
    private float[] styleWeights(int position) {
        float[] weights = new float[oldStyles.size()];
        weights[position] = 1f;
        return weights;
    }
}
