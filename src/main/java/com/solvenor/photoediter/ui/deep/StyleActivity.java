package com.solvenor.photoediter.ui.deep;

import android.os.Bundle;
import android.view.View;

import com.solvenor.photoediter.ui.BaseStyleActivity;
import com.solvenor.photoediter.ui.deep.model.Style;
import com.solvenor.photoediter.ui.deep.model.StyleCategory;

import app.databinding.ActivityStyleBinding;

/**
 * The style editor on devices whose first ABI is arm64-v8a (CropActivity sends the cropped photo
 * here): the effects, and the deep-art styles of StyleRepository's asset files, one category at a
 * time, each applied through its bottleneck.
 */
public class StyleActivity extends BaseStyleActivity implements StyleAdapter.OnStyleClickListener {
    private ActivityStyleBinding binding;
    private StyleAdapter styleAdapter;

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
        styleAdapter = new StyleAdapter(this);
        styleAdapter.setListener(this);
        binding.rvDeepArt.setAdapter(styleAdapter);
        setupControls();
    }

    @Override
    protected void onDeepArtCategory(StyleCategory category) {
        styleAdapter.setStyles(StyleRepository.INSTANCE.parseStyles(this, category.getFilePath()));
    }

    @Override
    public void onStyleClick(Style style, View itemView, int position, boolean isOldVersion, boolean isLock) {
        if (isLock) return;
        // The bottleneck is the style's vector, shaped 1 x 1 x 1 x n.
        applyStyle(style.getBottleneck()[0][0][0]);
    }
}
