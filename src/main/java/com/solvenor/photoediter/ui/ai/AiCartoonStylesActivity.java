/*
 * Shows the AI cartoon styles in a two-column grid and links two screens. A tapped style is kept
 * in selectedStyle, and the photo picker is launched through pickLauncher. When the picker
 * returns, onPhotoPicked pairs the first picked Uri with that kept style for the crop screen. The
 * grid is filled either at once from the cached styles or later from the download callback, and
 * showStyles checks that the screen is still there first.
 */
package com.solvenor.photoediter.ui.ai;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solvenor.photoediter.common.BaseActivity;
import com.solvenor.photoediter.ui.crop.AiCropActivity;
import com.solvenor.photoediter.ui.deep.model.AICartoonStyle;
import com.solvenor.photoediter.ui.filters.FilterSelectionListener;
import com.solvenor.photoediter.ui.pickimages.PickImagesActivity;
import com.solvenor.photoediter.utils.StyleRepository;

import java.util.ArrayList;

import app.databinding.AiCartoonStylesBinding;
import kotlin.Unit;

/**
 * The AI cartoon styles: the list from styles_tree.json (downloaded once, then read from the
 * copy). A tapped style opens the photo picker with its preview; the picked photo and the style
 * go on to AiCropActivity.
 */
public class AiCartoonStylesActivity extends BaseActivity implements FilterSelectionListener {
    private AiCartoonStylesBinding binding;
    /**
     * Set in onFilterSelected and read by onPhotoPicked, which sends it on with the picked photo.
     */
    private AICartoonStyle selectedStyle;

    /**
     * Registered as a field initializer, so it exists before onCreate, because the Activity Result
     * API needs a launcher registered before the activity is started.
     */
    private final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onPhotoPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AiCartoonStylesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.rvAICartoon.setLayoutManager(new GridLayoutManager(this, 2));
        StyleRepository repository = StyleRepository.Companion.getInstance();
        // With a cached copy the grid is filled right away; otherwise the download callback fills
        // it later.
        if (repository.hasCachedStyles(this)) {
            showStyles();
        } else {
            // The callback is a Kotlin function type, so it has to return Unit.INSTANCE;
            // showStyles runs whatever the downloaded argument holds.
            repository.downloadStyles(this, downloaded -> {
                showStyles();
                return Unit.INSTANCE;
            });
        }
    }

    private void showStyles() {
        // The download can finish after the user has left, so a finishing or destroyed activity
        // gets no new adapter.
        if (isFinishing() || isDestroyed()) return;
        binding.rvAICartoon.setAdapter(new AiCartoonStyleAdapter(
                StyleRepository.Companion.getInstance().loadStyles(this), this));
    }

    @Override
    public void onFilterSelected(View view, int position, AICartoonStyle styleItem, boolean isPro) {
        selectedStyle = styleItem;
        // The style goes along as key_ai_style so the picker can show its preview; the picker's
        // result arrives in onPhotoPicked.
        pickLauncher.launch(new Intent(this, PickImagesActivity.class).putExtra("key_ai_style", styleItem));
    }

    private void onPhotoPicked(ActivityResult result) {
        // Cancel, or a result with no intent, ends the flow without a message; an absent or empty
        // images list below does the same.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        ArrayList<Uri> images = result.getData().getParcelableArrayListExtra("images");
        if (images == null || images.isEmpty()) return;
        Intent intent = new Intent(this, AiCropActivity.class);
        // Passes read access to the data Uri on to the crop screen.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only the first picked image is used, even when the list holds several.
        intent.setData(images.get(0));
        intent.putExtra("key_ai_style", selectedStyle);
        startActivity(intent);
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
