/*
 * Keeps two bitmaps in fields: photo, decoded once from the intent's file path, and frame,
 * replaced on every tap in the strip. onCreate picks frame 0 by calling onItemClick directly, so
 * frame is set before Apply can be pressed. apply shows the progress bar and disables itself.
 * saveFramedPhoto composes the image and writes it on a worker thread, and openDoneScreen restores
 * the controls before starting the done screen.
 */
package com.solvenor.photoediter.ui.filters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.common.BaseActivity;
import com.solvenor.photoediter.common.ItemClickListener;
import com.solvenor.photoediter.ui.DoneActivity;
import com.solvenor.photoediter.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityFrameFiltersBinding;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * Frames screen: the photo at the intent's data path in a zoomable view, the chosen frame drawn
 * over it, and Apply, which saves the photo with the frame stretched over its whole size and opens
 * the done screen with it. The first frame is chosen on start.
 */
public class FrameFiltersActivity extends BaseActivity implements ItemClickListener {
    /**
     * The frames in strip order; an index into this array is the position passed to onItemClick.
     */
    private static final int[] FRAMES = {R.drawable.frame_01, R.drawable.frame_02, R.drawable.frame_03,
            R.drawable.frame_04};

    private ActivityFrameFiltersBinding binding;
    private final List<FrameItem> frames = new ArrayList<>();
    private Bitmap photo;
    private Bitmap frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFrameFiltersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        photo = BitmapFactory.decodeFile(getIntent().getData().getPath());
        binding.imgTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        binding.imgTouch.setImageBitmap(photo);

        for (int id : FRAMES) {
            // The first item is created with true and the rest with false, matching the frame
            // picked on start.
            frames.add(new FrameItem(BitmapFactory.decodeResource(getResources(), id), frames.isEmpty()));
        }
        FrameAdapter adapter = new FrameAdapter(this, frames);
        adapter.setListener(this);
        binding.recyclerFrames.setAdapter(adapter);
        // Calls the listener directly with a null view, which onItemClick never reads.
        onItemClick(null, 0, false, false);

        binding.imgApply.setOnClickListener(v -> apply());
    }

    @Override
    public void onItemClick(View view, int position, boolean longClick, boolean locked) {
        frame = frames.get(position).getBitmap();
        binding.frame.setImageBitmap(frame);
    }

    private void apply() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.imgApply.setEnabled(false);
        new Thread(this::saveFramedPhoto).start();
    }

    /** On a background thread; only the screen switch runs on the UI thread. */
    private void saveFramedPhoto() {
        // A mutable ARGB_8888 copy is needed because a Canvas can only draw into a mutable bitmap;
        // the decoded photo stays unchanged.
        Bitmap framed = photo.copy(Bitmap.Config.ARGB_8888, true);
        // A null source rect scales the whole frame to the destination rect, whatever its aspect.
        // For example, a 500x500 frame drawn over a 3000x2000 photo is stretched to 3000x2000.
        new Canvas(framed).drawBitmap(frame, null, new Rect(0, 0, framed.getWidth(), framed.getHeight()), null);
        // Always the same cache file, overwritten by each Apply.
        String path = getCacheDir() + File.separator + "photo.jpg";
        FileUtils.saveBitmapToFile(path, framed);
        runOnUiThread(() -> openDoneScreen(path));
    }

    private void openDoneScreen(String path) {
        binding.progressBar.setVisibility(View.GONE);
        binding.imgApply.setEnabled(true);
        Intent intent = new Intent(this, DoneActivity.class);
        intent.setData(Uri.fromFile(new File(path)));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike the other screens, this does not return true, so the event also goes on to
            // the superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
