/*
 * Runs the filter screen. An image named by the intent is decoded, scaled down if large, and fed
 * as the root of a GPU processing pipeline whose output view stays invisible, while a zoomable
 * image view shows frames captured from that pipeline. Picking a preset in the horizontal list
 * detaches the old filter from the input, attaches the new one, and captures the next rendered
 * frame into resultBitmap. The done and frame buttons write a bitmap to the cache directory off
 * the UI thread and then open the next screen. A busy state disables both buttons until the
 * preview or save completes.
 */
package com.solvenor.photoediter.ui.filters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanbenix.adsmodule.FullScreenAdManager;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.common.BaseActivity;
import com.solvenor.photoediter.common.ItemClickListener;
import com.solvenor.photoediter.dialog.ExitDialog;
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
import com.solvenor.photoediter.ui.DoneActivity;
import com.solvenor.photoediter.ui.crop.CropActivity;
import com.solvenor.photoediter.ui.deep.StyleActivity;
import com.solvenor.photoediter.utils.AppPreferences;
import com.solvenor.photoediter.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.ScreenEndpoint;

/**
 * Implements ItemClickListener so taps from the filter adapter arrive in onItemClick, where the
 * position argument indexes filterItems.
 */
public class ImageFiltersActivity extends BaseActivity implements ItemClickListener {
    String imagePath;
    /**
     * Filled once by buildFilterList. Adapter positions, selectFilter and onItemClick all index
     * into it, and entry 0 is the filter applied on load.
     */
    private final List<FilterItem> filterItems = new ArrayList<>();
    /**
     * The effect whose image filter is attached to imageInput. onItemClick compares it by
     * reference to tell a new pick from a repeat tap.
     */
    private Effect currentFilter = null;
    private FastImageProcessingPipeline pipeline;
    private GLTextureOutputRenderer imageInput;
    /**
     * Decoded from the intent path and possibly downscaled. It is the pipeline's input and the
     * source for the square check in openStyleOrCrop.
     */
    Bitmap originalBitmap;
    /**
     * Most recent frame captured from the pipeline, shown in imageTarget and written out by the
     * done button. It starts as a blank bitmap of the input's size and is recycled whenever it is
     * replaced and in onDestroy.
     */
    private Bitmap resultBitmap;
    private LinearLayoutManager layoutManager;

    private ImageViewTarget imageTarget;
    private FastImageProcessingView processingView;
    private TextView doneButton;
    private AppCompatImageView frameButton;
    private LinearLayout toolsLayout;
    private RecyclerView filterRecycler;
    private ProgressBar progressBar;

    /**
     * Toggles the slider panel. When the panel is hidden, it opens only if the filter at position
     * has sliders, and that effect then adds its own controls to it. When the panel is shown, any
     * call hides it. A null filter leaves a hidden panel hidden.
     */
    private void updateToolsPanel(int position) {
        if (toolsLayout.getVisibility() == View.GONE) {
            Effect filterEffect = filterItems.get(position).getFilter();
            if (filterEffect != null) {
                if (filterEffect.getSliderCount() > 0) {
                    toolsLayout.setVisibility(View.VISIBLE);
                    filterEffect.addTools(this, toolsLayout);
                } else {
                    toolsLayout.setVisibility(View.GONE);
                }
            }

        } else {
            toolsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the processing view to the input image's pixel dimensions so that rendered frames
     * match the bitmap. Alpha 0 keeps the GL view invisible, and users see the captured frames
     * through imageTarget instead.
     */
    private void resizeProcessingView() {
        int width = imageInput.getWidth();
        int height = imageInput.getHeight();
        ViewGroup.LayoutParams layoutParams = processingView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        processingView.setLayoutParams(layoutParams);
        processingView.setAlpha(0f);
    }

    /**
     * The adapter reports taps back to this activity through onItemClick. The layout manager is
     * kept in a field for scrollToFilter.
     */
    private void setupFilterList() {
        FilterAdapter filterAdapter = new FilterAdapter(this, filterItems, this);
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(layoutManager);
        filterRecycler.setItemAnimator(new DefaultItemAnimator());
        filterRecycler.setAdapter(filterAdapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }


    @Override
    public void onBackPressed() {
        // Back, and the toolbar's up arrow which routes here, opens a confirmation dialog.
        // Confirming goes through an interstitial before finish.
        ExitDialog.with(this).setOnExitListener(v -> {
            exitWithAd(v);
        }).show();
    }

    /**
     * The order of calls matters. Views must be bound before anything uses them, and
     * buildFilterList must run before loadInputImage, which reads filterItems.get(0) and points
     * every filter at the screen endpoint. The panel is forced to GONE first so that
     * updateToolsPanel(0) takes its opening branch for filter 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_filters);
        setupToolbar();
        bindViews();
        buildFilterList();
        toolsLayout.setVisibility(View.GONE);
        updateToolsPanel(0);

        loadInputImage();
        setupFilterList();
        bindFrameButton();
        doneButton.setOnClickListener(this::onDoneClicked);

    }

    @Override
    protected void onDestroy() {
        // The input is detached from the pipeline before originalBitmap, which it was built from,
        // is recycled.
        pipeline.removeRootRenderer(imageInput);
        recycleBitmap(originalBitmap);
        recycleBitmap(resultBitmap);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A tap on a different preset applies it and centers its item. A second tap on the current
     * preset toggles its slider panel instead. The longClick and locked flags are not read.
     */
    @Override
    public void onItemClick(View view, int position, boolean longClick, boolean locked) {
        if (filterItems.get(position).getFilter() != currentFilter) {
            selectFilter(position);
            scrollToFilter(view, position);
        } else {
            updateToolsPanel(position);
        }
    }

    /**
     * Returns early with a toast and finish when the intent has no data or the file does not
     * decode. The pipeline and screen endpoint are created before those checks. Each filter is
     * pointed at the screen endpoint once here, so a later filter switch only changes which filter
     * the input feeds.
     */
    private void loadInputImage() {
        // Filter 0 already counts as current, so the first applyFilterAt swaps filter 0 for
        // itself.
        currentFilter = filterItems.get(0).getFilter();

        pipeline = new FastImageProcessingPipeline();
        processingView.setPipeline(pipeline);
        ScreenEndpoint viewOutput = new ScreenEndpoint(pipeline);

        Uri mediaUri = getIntent().getData();
        if (mediaUri == null) {
            showLoadError();
            return;
        }
        imagePath = mediaUri.getPath();
        // The URI's getPath is used directly as a file path, so a file-style URI is expected. A
        // path that does not decode gives null and leads to the error toast.
        originalBitmap = BitmapFactory.decodeFile(mediaUri.getPath());

        if (originalBitmap == null) {
            showLoadError();
            return;
        }

        originalBitmap = scaleDownIfLarge(originalBitmap);
        // Blank placeholder with the input's size and config. The first captured frame recycles
        // and replaces it in showPreview.
        resultBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        imageInput = new ImageResourceInput(processingView, originalBitmap);
        // The input feeds the screen endpoint directly as well as feeding whichever filter is
        // attached.
        imageInput.addTarget(viewOutput);
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            // Shows the unfiltered image at once, before any frame has been captured.
            imageTarget.setImageBitmap(originalBitmap);
        }

        imageTarget.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        for (FilterItem item : filterItems) {
            item.getFilter().getImageFilter().addTarget(viewOutput);
        }
        pipeline.addRootRenderer(imageInput);
        if (imageInput != null) {
            resizeProcessingView();
        }


        // Applies filter 0 and captures its first frame, and that capture also clears the busy
        // state.
        selectFilter(0);

    }

    private void bindViews() {
        processingView = findViewById(R.id.fastImage);
        progressBar = findViewById(R.id.progress);
        filterRecycler = findViewById(R.id.recycler);
        imageTarget = findViewById(R.id.image);
        toolsLayout = findViewById(R.id.lnTools);
        frameButton = findViewById(R.id.btnFrame);
        doneButton = findViewById(R.id.ibtDone);
    }

    /**
     * Runs on the UI thread once the frame file is written, and clears the busy state started by
     * saveAndOpenFrames.
     */
    private void openFrameEditor(File file) {
        Intent frameIntent = new Intent(this, FrameFiltersActivity.class);
        frameIntent.setData(Uri.fromFile(file));
        startActivity(frameIntent);
        hideLoading();
    }

    /**
     * Called from the frame-capture callback. It writes the file on that callback's thread and
     * moves to the UI thread only to start the next screen.
     */
    private void saveBitmapAndOpenFrame(String path, Bitmap bitmap) {
        FileUtils.saveBitmapToFile(path, bitmap);
        File outputFile = new File(path);
        runOnUiThread(() -> openFrameEditor(outputFile));
    }

    /**
     * The calls on the old filter must run while currentFilter still refers to it: it leaves the
     * input and goes to the pipeline to be destroyed. The new filter is then passed to the input.
     * The rendered bitmap comes back through postPreview.
     */
    private void applyFilterAt(int position) {
        pipeline.pauseRendering();
        imageInput.removeTarget(currentFilter.getImageFilter());
        pipeline.addFilterToDestroy(currentFilter.getImageFilter());

        Effect newFilter = filterItems.get(position).getFilter();
        currentFilter = newFilter;

        imageInput.addTarget(newFilter.getImageFilter());

        pipeline.startRendering();
        // The capture is registered before requestRender, so the frame rendered with the new
        // filter is the one delivered to postPreview.
        pipeline.captureNextFrame(this::postPreview);
        processingView.requestRender();
    }

    /**
     * Capture callbacks are moved to the UI thread because showPreview touches views.
     */
    private void postPreview(final Bitmap bitmap) {
        runOnUiThread(() -> showPreview(bitmap));
    }

    /**
     * Ignores frames that arrive once the activity is finishing or destroyed. The new bitmap is
     * set on the view before the old resultBitmap is recycled, so the view has already moved off
     * the old bitmap. hideLoading then ends the busy state begun in selectFilter.
     */
    private void showPreview(final Bitmap bitmap) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            imageTarget.setImageBitmap(bitmap);
        }

        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }
        resultBitmap = bitmap;
        hideLoading();
    }

    /**
     * Enters the busy state and hides the panel now. The pipeline swap is posted to this thread's
     * looper, so it runs only after the current event returns.
     */
    public void selectFilter(final int position) {
        showLoading();
        toolsLayout.setVisibility(View.GONE);

        new Handler().post(() -> applyFilterAt(position));
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Both buttons stay disabled until a capture or save completes, so neither can start
        // another while a frame is pending.
        doneButton.setEnabled(false);
        frameButton.setEnabled(false);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        doneButton.setEnabled(true);
        frameButton.setEnabled(true);
    }

    private void scrollToFilter(View view, int position) {
        // The offset centers the tapped item. With a 1080 px list and a 200 px item, 540 - 100 =
        // 440, which puts the item's left edge at 440 and its center at 540.
        int offset = (filterRecycler.getWidth() / 2) - (view.getWidth() / 2);
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    /**
     * Writes the bitmap and then hands the file to FileUtils.shareToOthers. Both steps run on the
     * calling thread, here the capture callback.
     */
    private void saveAndScan(String path, Bitmap bitmap) {
        FileUtils.saveBitmapToFile(path, bitmap);
        File file = new File(path);
        FileUtils.shareToOthers(file, this);
    }

    /**
     * Square images go straight to the style screen. Any other aspect ratio first asks the user to
     * crop, in a dialog that cannot be cancelled, so one of its buttons must be chosen.
     */
    private void openStyleOrCrop() {
        if (originalBitmap.getWidth() == originalBitmap.getHeight()) {
            Intent intent = new Intent(this, StyleActivity.class);
            intent.setData(Uri.fromFile(new File(imagePath)));
            startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.pro_cartoon_effects);
            builder.setMessage(R.string.crop_message);

            builder.setCancelable(false);

            builder.setPositiveButton(R.string.crop, (dialog, which) -> startCropActivity(dialog, which));
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which));


            AlertDialog alert = builder.create();
            alert.show();
        }

    }

    private void startCropActivity(DialogInterface dialog, int which) {
        Intent intent = new Intent(this, CropActivity.class);
        // The crop screen receives the source path and a marker naming the screen it was opened
        // from.
        intent.putExtra("from_key", "from_deep");
        intent.putExtra("path_key", imagePath);
        startActivity(intent);
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void exitWithAd(View v) {
        // finish is passed as the ad manager's completion callback, so the activity closes after
        // the ad flow ends.
        FullScreenAdManager.getInstance().showInterstitialAd(this, this::finish);
    }

    /**
     * Covers a missing or undecodable input. The caller returns right after, so the rest of
     * loadInputImage does not run.
     */
    private void showLoadError() {
        Toast.makeText(this, getString(R.string.sorry), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Captures a frame with the current filter's present settings, without entering the busy state
     * or swapping filters. The frame replaces resultBitmap through updatePreviewBitmap.
     */
    public void refreshPreview() {
        pipeline.captureNextFrame(this::postUpdatePreview);
        processingView.requestRender();
    }

    /**
     * Re-attaches currentFilter to the input and resumes rendering, without capturing a frame.
     */
    private void reapplyCurrentFilter() {
        imageInput.addTarget(currentFilter.getImageFilter());
        pipeline.startRendering();
        processingView.requestRender();
    }

    private void openDoneScreen(String path) {
        Intent intent = new Intent(this, DoneActivity.class);
        intent.setData(Uri.fromFile(new File(path)));
        startActivity(intent);
        hideLoading();
    }

    /**
     * Runs on the worker thread started by startSaveInBackground. It saves resultBitmap, the last
     * captured preview, rather than a fresh render. The fixed file name means each save overwrites
     * the previous cache file.
     */
    private void saveJpegAndOpenDone() {
        String path = getCacheDir() + File.separator + "photo.jpg";
        FileUtils.saveBitmapToFile(path, resultBitmap);
        runOnUiThread(() -> openDoneScreen(path));
    }

    /**
     * Capture callback that writes a timestamped JPEG in OutputFiles' folder and shows the saved
     * dialog on the UI thread. It then broadcasts a media-scan request for the new file.
     */
    private void saveToGallery(Bitmap bitmap) {
        String pathSave = OutputFiles.newJpgPath();
        if (pathSave == null) return;
        FileUtils.saveBitmapToFile(pathSave, bitmap);
        runOnUiThread(() -> onImageSaved(bitmap, pathSave));
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pathSave)));
    }

    private void saveResultToGallery() {
        pipeline.captureNextFrame(this::saveToGallery);
        processingView.requestRender();
    }

    /**
     * Shows a toast at once, then writes the next rendered frame to the cache photo.png and shares
     * it. saveAndOpenFrames writes to the same path.
     */
    private void exportPhotoToCache() {
        Toasty.normal(this, getString(R.string.open_tools), Toast.LENGTH_SHORT).show();
        String cachePath = getCacheDir() + File.separator + "photo.png";
        pipeline.captureNextFrame(bitmap -> saveAndScan(cachePath, bitmap));
        processingView.requestRender();
    }

    /**
     * Same swap and recycle as showPreview, but it leaves the busy state alone because
     * refreshPreview never enters it.
     */
    private void updatePreviewBitmap(final Bitmap bitmap) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            imageTarget.setImageBitmap(bitmap);
        }

        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }
        resultBitmap = bitmap;
    }

    private void postUpdatePreview(final Bitmap bitmap) {
        runOnUiThread(() -> updatePreviewBitmap(bitmap));
    }

    /**
     * The thread only writes the already captured resultBitmap. openDoneScreen then clears the
     * busy state on the UI thread.
     */
    private void startSaveInBackground() {
        showLoading();
        new Thread(() -> saveJpegAndOpenDone()).start();
        processingView.requestRender();
    }

    /**
     * A stored rating value of 0 shows the saved-image dialog, which leads into the rating flow.
     * Every answer in that flow stores a nonzero value, so later saves show only the plain dialog
     * with the path.
     */
    private void onImageSaved(Bitmap bitmap, String pathSave) {
        if (AppPreferences.getRateApp() == 0) {
            showSavedDialog(bitmap);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.saved_to_file))
                    .setMessage(pathSave)
                    .setPositiveButton(getString(R.string.permission_ok), new NoOpClickListener(this))
                    .show();
        }
    }

    /**
     * The custom view's image shows the saved bitmap. getCustomView is checked for null before the
     * lookup.
     */
    private void showSavedDialog(Bitmap bitmap) {
        View dialogView = new MaterialDialog.Builder(this)
                .cancelable(false)
                .customView(R.layout.dialog_saved, true)
                .positiveText(R.string.yes_funny)
                .onPositive((dialog, which) -> showRateDialog(dialog, which))
                .negativeText(getString(R.string.no))
                .onNegative((dialog, which) -> onRateDialogDismissed(dialog, which))
                .show()
                .getCustomView();

        if (dialogView != null) {
            ImageView imageView = dialogView.findViewById(R.id.imgSaved);
            if (bitmap != null && !bitmap.isRecycled()) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    private void showRateDialog(MaterialDialog dialog, DialogAction which) {
        new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_rate, true)
                .positiveText(R.string.rate_it_now)
                .onPositive((d, w) -> onRateNow(d, w))
                .negativeText(R.string.remind_me_later)
                .onNegative((d, w) -> onRemindLater(d, w))
                .neutralText(R.string.no_thanks)
                .onNeutral((d, w) -> onNoThanks(d, w))
                .cancelable(false)
                .show();
    }

    /**
     * Stored rating values are 1 for rate now, 2 for remind later, 3 for no thanks, and -1 for
     * declining in the saved dialog.
     */
    private void onRateNow(MaterialDialog dialog, DialogAction which) {
        AppPreferences.setRateApp(1);
        openMarketPage(this);
        Toasty.normal(this,
                getResources().getString(R.string.thank_support), Toast.LENGTH_LONG).show();
    }

    private static void onRemindLater(MaterialDialog dialog, DialogAction which) {
        AppPreferences.setRateApp(2);
    }

    private static void onNoThanks(MaterialDialog dialog, DialogAction which) {
        AppPreferences.setRateApp(3);
    }

    private static void onRateDialogDismissed(MaterialDialog dialog, DialogAction which) {
        AppPreferences.setRateApp(-1);
    }

    /**
     * The busy state starts here and is cleared by openFrameEditor, after the captured frame is
     * written and the frame screen is opened.
     */
    private void saveAndOpenFrames() {
        showLoading();
        String path = getCacheDir() + File.separator + "photo.png";
        pipeline.captureNextFrame(bitmap -> saveBitmapAndOpenFrame(path, bitmap));
        processingView.requestRender();
    }

    private void bindFrameButton() {
        frameButton.setOnClickListener(this::onFrameButtonClicked);
    }

    /**
     * Skips null and already recycled bitmaps, so it can be called for either bitmap field at any
     * point.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Caps the longer side at 3000 px and keeps the aspect ratio. For example, 6000x4000 gives
     * scale 2.0 and 3000x2000, and 4500x3000 gives scale 1.5 and 3000x2000. The int cast truncates
     * sizes. Images with both sides at or under 3000 are returned as the same object. The filter
     * flag false turns off bilinear filtering.
     */
    private Bitmap scaleDownIfLarge(Bitmap bitmap) {
        final int MAX_SIZE = 3000;
        float maxDim = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxDim > MAX_SIZE) {
            float scale = maxDim / MAX_SIZE;
            int newW = (int) (bitmap.getWidth() / scale);
            int newH = (int) (bitmap.getHeight() / scale);
            return Bitmap.createScaledBitmap(bitmap, newW, newH, false);
        }

        return bitmap;
    }

    private void onFrameButtonClicked(View v) {
        saveAndOpenFrames();
    }

    private void onDoneClicked(View v) {
        startSaveInBackground();
    }

    /**
     * A filter's position in this list is its index everywhere else in the activity. Only entry 0
     * gets true as the second FilterItem argument.
     */
    void buildFilterList() {
        List<Effect> list = new ArrayList<>();
        list.add(new PresetEffect01());
        list.add(new PresetEffect02(this));
        list.add(new PresetEffect03(this));
        list.add(new PresetEffect04(this));
        list.add(new PresetEffect05(this));
        list.add(new PresetEffect06(this));
        list.add(new PresetEffect07(this));
        list.add(new PresetEffect08(this));
        list.add(new PresetEffect09(this));
        list.add(new PresetEffect10(this));
        list.add(new PresetEffect11(this));
        list.add(new PresetEffect12(this));
        list.add(new PresetEffect13());
        list.add(new PresetEffect14(this));
        list.add(new PresetEffect15(this));
        list.add(new PresetEffect16(this));
        list.add(new PresetEffect17(this));
        list.add(new PresetEffect18(this));
        list.add(new PresetEffect19(this));
        list.add(new PresetEffect20(this));
        list.add(new PresetEffect21(this));
        list.add(new PresetEffect22());
        list.add(new PresetEffect23(this));
        list.add(new PresetEffect24(this));
        list.add(new PresetEffect25(this));
        list.add(new PresetEffect26(this));
        list.add(new PresetEffect27(this));
        list.add(new PresetEffect28(this));


        for (int i = 0; i < list.size(); i++) {
            filterItems.add(new FilterItem(list.get(i), i == 0));
        }
    }

    /**
     * Opens the store app through the market: scheme. When no activity handles that scheme, it
     * falls back to the web store page.
     */
    public void openMarketPage(Context context) {
        String packageName = "com.example.photoeditor";
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

}
