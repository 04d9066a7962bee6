/*
 * Loads a photo from a file Uri, caps its longer side at 3000 px and feeds it into a GPU image
 * pipeline in which exactly one of 28 effects is wired to the image input at a time. Each render
 * is captured off screen and handed to PictureView as the processed layer over the original photo.
 * Subclasses set up the screen by calling findViews, then setupControls and initWithImage; the
 * latter two read views that findViews fills. Deep-art styles take a second path: applyStyle runs
 * the style-transfer model on a worker thread and posts the result into the same processed layer.
 * Frame and Done save what PictureView shows into the cache directory and open the next screen on
 * that file.
 */
package com.solvenor.photoediter.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.common.ItemClickListener;
import com.solvenor.photoediter.dialog.DownloadProgressDialog;
import com.solvenor.photoediter.effects.AmbientEffect;
import com.solvenor.photoediter.effects.BlurEffect;
import com.solvenor.photoediter.effects.BrightnessEffect;
import com.solvenor.photoediter.effects.BulgeEffect;
import com.solvenor.photoediter.effects.ColorMapEffect;
import com.solvenor.photoediter.effects.ContrastEffect;
import com.solvenor.photoediter.effects.CrosshatchEffect;
import com.solvenor.photoediter.effects.Effect;
import com.solvenor.photoediter.effects.EdgeEffect;
import com.solvenor.photoediter.effects.EmbossEffect;
import com.solvenor.photoediter.effects.ExposureEffect;
import com.solvenor.photoediter.effects.GlowEffect;
import com.solvenor.photoediter.effects.GrainEffect;
import com.solvenor.photoediter.effects.GrayscaleEffect;
import com.solvenor.photoediter.effects.HueEffect;
import com.solvenor.photoediter.effects.InvertEffect;
import com.solvenor.photoediter.effects.MosaicEffect;
import com.solvenor.photoediter.effects.OutlineEffect;
import com.solvenor.photoediter.effects.PencilEffect;
import com.solvenor.photoediter.effects.PixelateEffect;
import com.solvenor.photoediter.effects.PosterizeEffect;
import com.solvenor.photoediter.effects.RotateEffect;
import com.solvenor.photoediter.effects.SaturationEffect;
import com.solvenor.photoediter.effects.SepiaEffect;
import com.solvenor.photoediter.effects.SharpenEffect;
import com.solvenor.photoediter.effects.SketchEffect;
import com.solvenor.photoediter.effects.ToneEffect;
import com.solvenor.photoediter.effects.VignetteEffect;
import com.solvenor.photoediter.effects.WhirlEffect;
import com.solvenor.photoediter.ui.deep.StyleActivity;
import com.solvenor.photoediter.ui.deep.StyleCategoryAdapter;
import com.solvenor.photoediter.ui.deep.model.AICartoonStyle;
import com.solvenor.photoediter.ui.deep.model.CartoonStyleCategory;
import com.solvenor.photoediter.ui.deep.model.StyleCategory;
import com.solvenor.photoediter.ui.filters.FilterAdapter;
import com.solvenor.photoediter.ui.filters.FilterItem;
import com.solvenor.photoediter.ui.filters.FrameFiltersActivity;
import com.solvenor.photoediter.ui.purchase.BaseBillingActivity;
import com.solvenor.photoediter.utils.FileUtils;
import com.solvenor.photoediter.utils.StyleRepository;
import com.solvenor.photoediter.views.PictureView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.ScreenEndpoint;
import styletransfer.StyleTransferModel;

public abstract class BaseStyleActivity extends BaseBillingActivity implements ItemClickListener {
    private RecyclerView styleList;
    private FastImageProcessingView processingView;
    private ProgressBar progressBar;
    private LinearLayout toolsLayout;
    private TextView doneButton;
    private AppCompatImageView frameButton;
    private PictureView pictureView;
    private SeekBar intensitySeekBar;

    private LinearLayoutManager layoutManager;
    private FilterAdapter filterAdapter;
    /**
     * createFilters fills this list once, and the adapter and every position argument index into
     * it. Item 0 is the default effect.
     */
    private final List<FilterItem> filterItems = new ArrayList<>();

    /**
     * Both are created in loadImage and are null until it runs.
     */
    private FastImageProcessingPipeline pipeline;
    private GLTextureOutputRenderer imageInput;

    /**
     * The effect whose filter is currently a target of imageInput. applyFilter detaches it before
     * switching to another.
     */
    private Effect currentFilter = null;

    /**
     * The scaled photo. It is also PictureView's original layer and the input for applyStyle.
     */
    Bitmap sourceBitmap;
    /**
     * The last captured result. showResult and showResultNow recycle the previous one when a new
     * one arrives.
     */
    private Bitmap resultBitmap;
    String imagePath;

    protected List<AICartoonStyle> aiStyles = new ArrayList<>();
    protected boolean keepOriginal = false;
    protected DownloadProgressDialog loadingDialog;


    @Override
    public void onBillingSetupFinished() {

    }

    /**
     * Reverses showProgress once a render or save has finished.
     */
    private void resetControls() {
        progressBar.setVisibility(View.GONE);
        doneButton.setEnabled(true);
        frameButton.setEnabled(true);
    }


    /**
     * Decodes the file at the Uri's path, builds the pipeline with the image input as its root,
     * and points every effect's filter at one screen endpoint. It then renders effect 0.
     * filterItems must already be filled.
     */
    private void loadImage(Uri imageUri) {

        // Set first so the applyFilter(0) reached through selectFilter has a filter to detach.
        currentFilter = filterItems.get(0).getFilter();

        pipeline = new FastImageProcessingPipeline();

        processingView.setPipeline(pipeline);

        ScreenEndpoint output = new ScreenEndpoint(pipeline);

        // A null Uri or an undecodable file shows a toast and finishes the screen.
        if (imageUri == null) {
            showErrorAndFinish();
            return;
        }
        imagePath = imageUri.getPath();

        // decodeFile returns null when the file is missing or cannot be decoded, which the check
        // below catches.
        sourceBitmap = BitmapFactory.decodeFile(imageUri.getPath());

        if (sourceBitmap == null) {
            showErrorAndFinish();
            return;
        }

        // keep source bitmap
        sourceBitmap = scaleDown(sourceBitmap);

        // create a result bitmap
        resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());

        // Init image pipeline
        imageInput = new ImageResourceInput(processingView, this.sourceBitmap);

        imageInput.addTarget(output);

        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            // Both layers start as the same photo, so the screen shows it unprocessed until the
            // first capture arrives.
            pictureView.setOriginalBitmap(sourceBitmap);
            pictureView.setProcessedBitmap(sourceBitmap);
            pictureView.invalidate();
        }

        // Each filter targets the endpoint once here. After that, switching effects only changes
        // which filter imageInput feeds.
        for (FilterItem item : filterItems) {
            Effect filter = item.getFilter();
            filter.getImageFilter().addTarget(output);

        }
        pipeline.addRootRenderer(imageInput);

        if (imageInput != null) {
            fitViewToImage();
        }
        // Renders the default effect through the same path a tap uses.
        selectFilter(0);
    }

    /**
     * Runs on the UI thread. It does nothing once the activity is finishing. The new bitmap goes
     * into the view before the old result is recycled, so the view never draws a recycled bitmap.
     * It then ends the progress state.
     */
    private void showResult(Bitmap bitmap) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            pictureView.setProcessedBitmap(bitmap);
            pictureView.invalidate();
        }
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }
        resultBitmap = bitmap;
        resetControls();
    }
    /**
     * Results come from the capture callback and from the style-transfer thread, so this moves
     * them onto the UI thread.
     */
    private void postResult(Bitmap bitmap) {
        runOnUiThread(() -> showResult(bitmap));
    }

    /**
     * position must be a valid index into filterItems. The old currentFilter is passed to
     * imageInput.removeTarget and to addFilterToDestroy before currentFilter is reassigned, so
     * these steps cannot be swapped.
     */
    private void applyFilter(int position) {

        // Rendering is paused while the filter graph is rewired.
        pipeline.pauseRendering();

        imageInput.removeTarget(currentFilter.getImageFilter());
        pipeline.addFilterToDestroy(currentFilter.getImageFilter());


        // apply the selected filter
        currentFilter = filterItems.get(position).getFilter();

        // wire the filter with image input
        imageInput.addTarget(currentFilter.getImageFilter());

        // processing output
        pipeline.startRendering();

        // Registers a one-shot capture of the next frame. Its result ends the progress state that
        // selectFilter began.
        pipeline.captureNextFrame(this::postResult);


        // Triggers the frame that the capture above records.
        processingView.requestRender();
    }

    protected void clearAdapter() {
        // The adapter exists only after setupRecycler, so this check covers calls made before
        // initWithImage.
        if (filterAdapter!=null) filterAdapter.clearSelection();
    }

    /**
     * Hook that runs after a tap switches to a different effect.
     */
    protected void onFilterChanged() {

    }

    /**
     * Shows progress and hides the tools panel right away. applyFilter is queued on the calling
     * thread's looper, so these UI changes are laid out before the pipeline work runs.
     */
    public void selectFilter(int position) {
        showProgress();
        toolsLayout.setVisibility(View.GONE);
        new Handler().post(() -> applyFilter(position));
    }


    /**
     * Re-captures the current effect without rewiring anything. Unlike the path through
     * showResult, it leaves the controls as they are.
     */
    public void renderResult() {
        pipeline.captureNextFrame(this::postResultNow);

        processingView.requestRender();
    }
    private void showResultNow(Bitmap bitmap) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            pictureView.setProcessedBitmap(bitmap);
            pictureView.invalidate();
        }
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }
        resultBitmap = bitmap;
    }

    private void postResultNow(Bitmap bitmap) {

        runOnUiThread(() -> showResultNow(bitmap));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        observeBillingState();

    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    protected void onDestroy() {
        // detach the image input from the pipeline before releasing the bitmaps
        pipeline.removeRootRenderer(imageInput);
        // sourceBitmap is also PictureView's original layer, so it is released only here.
        recycleBitmap(sourceBitmap);
        recycleBitmap(resultBitmap);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so a purchase made on another screen hides the banner when the
        // user returns.
        if (isPremium()) {
            View banner = findViewById(R.id.lnAds);
            if (banner != null)
                banner.setVisibility(View.GONE);

        }

    }

    /**
     * Process with original
     *
     * @param original the parameter indicate if process with original image
     */
    @Override
    public void onItemClick(View v, int pos, boolean renderAIFilter, boolean original) {
        keepOriginal = original;
        // A locked effect leaves the photo as it was.
        if (keepOriginal) return;

        // Compared by identity. A tap on a different effect selects it and scrolls it to the
        // centre; a tap on the current effect toggles its tools panel.
        if (filterItems.get(pos).getFilter() != currentFilter) {
            selectFilter(pos);
            centerItem(v, pos);
            onFilterChanged();
        } else {
            showToolsFor(pos);
        }
    }

    /**
     * Only images whose longer side is over 3000 px are shrunk, keeping the aspect ratio and using
     * no bilinear filtering. For example, 6000x4000 gives a scale of 2 and becomes 3000x2000;
     * 4500x3000 gives 1.5 and also becomes 3000x2000.
     */
    private Bitmap scaleDown(Bitmap bitmap) {
        float limit = 3000f;
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > limit) {
            float scaleValue = Math.max(bitmap.getWidth(), bitmap.getHeight()) / limit;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scaleValue), (int) (bitmap.getHeight() / scaleValue), false);
        }
        return bitmap;
    }

    private void centerItem(View v, int position) {
        // This offset puts the item's left edge at half the list width minus half the item width.
        // For a 1080 px list and a 200 px item, that is 440, which centres the item.
        int offset = styleList.getWidth() / 2 - v.getWidth() / 2;
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    /**
     * Works as a toggle. When the panel is hidden, it opens only for an effect with at least one
     * slider, and the effect adds its own controls to it. When the panel is shown, it closes.
     */
    private void showToolsFor(int pos) {

        if (toolsLayout.getVisibility() == View.GONE) {
            Effect filter = filterItems.get(pos).getFilter();
            if (filter != null) {
                if (filter.getSliderCount() > 0) {
                    toolsLayout.setVisibility(View.VISIBLE);
                    filter.addTools(this, toolsLayout);
                } else {
                    toolsLayout.setVisibility(View.GONE);
                }

            }
        } else {
            toolsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the processing view to imageInput's width and height. Alpha 0 keeps it invisible;
     * results are shown through pictureView.
     */
    private void fitViewToImage() {
        int imgWidth = imageInput.getWidth();
        int imgHeight = imageInput.getHeight();
        ViewGroup.LayoutParams params = processingView.getLayoutParams();
        params.height = imgHeight;
        params.width = imgWidth;
        processingView.setLayoutParams(params);
        processingView.setAlpha(0f);
    }

    private void setupRecycler() {
        // Passing this as the listener sends every tap to onItemClick.
        filterAdapter = new FilterAdapter(this, filterItems, this);

        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        styleList.setLayoutManager(layoutManager);

        styleList.setItemAnimator(new DefaultItemAnimator());

        styleList.setAdapter(filterAdapter);

    }


    private void showErrorAndFinish() {
        Toast.makeText(this, getString(R.string.sorry), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Done and Frame stay disabled while a render, style or save is in progress, so a
     * half-finished result cannot be saved.
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        doneButton.setEnabled(false);
        frameButton.setEnabled(false);
    }


    protected List<StyleCategory> getStyleCategories() {
        if (this instanceof StyleActivity) {
            // Written out in full because utils.StyleRepository is imported under the same simple
            // name. StyleActivity gets the non-AI categories; every other subclass gets the basic
            // ones.
            return com.solvenor.photoediter.ui.deep.StyleRepository.INSTANCE.getNonAiCategories();
        } else {
            return com.solvenor.photoediter.ui.deep.StyleRepository.INSTANCE.getBasicCategories();
        }
    }

    protected void initWithImage(Uri imageUri) {
        // createFilters must come before loadImage, which reads filterItems.get(0). setupRecycler
        // comes last, so the adapter is built on the full list.
        createFilters();
        toolsLayout.setVisibility(View.GONE);
        showToolsFor(0);
        loadImage(imageUri);
        setupRecycler();
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void findViews() {
        // addAll appends, so each call adds the loaded styles again.
        aiStyles.addAll(StyleRepository.Companion.getInstance().loadStyles(this));

        processingView = findViewById(R.id.fastImage);
        progressBar = findViewById(R.id.progressBar);
        styleList = findViewById(R.id.rvCartoon);
        pictureView = findViewById(R.id.imageView);
        toolsLayout = findViewById(R.id.lnCartoonTools);
        frameButton = findViewById(R.id.btnFrame);
        doneButton = findViewById(R.id.ibtDone);
        intensitySeekBar = findViewById(R.id.seekbarIntensity);
    }

    /**
     * The controls below the picture: the category row (the effects row for Cartoon, the
     * subclass's deep-art row for the others), the overlay mode and intensity of the processed
     * layer, and Frame and Done. Call after findViews().
     */
    protected void setupControls() {
        RecyclerView categoryList = findViewById(R.id.rvCategory);
        categoryList.setAdapter(new StyleCategoryAdapter(getStyleCategories(), this::showCategory));
        RadioGroup overlayGroup = findViewById(R.id.radioOverlay);
        // The checked radio button picks the blend mode of the processed layer through
        // overlayMode.
        overlayGroup.setOnCheckedChangeListener((group, checkedId) -> pictureView.setOverlayMode(overlayMode(checkedId)));
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to opacity from 0 to 1. For example, 50 of a maximum of 100 gives
                // 0.5.
                pictureView.setOpacity(progress / (float) seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Frame hands on a PNG and Done a JPEG, both written to the cache directory.
        frameButton.setOnClickListener(v -> handOn(FrameFiltersActivity.class, "photo.png"));
        doneButton.setOnClickListener(v -> handOn(DoneActivity.class, "photo.jpg"));
    }

    /**
     * Cartoon shows the effects row and the current effect drawn plainly over the photo; another
     * tab shows the deep-art row and blends its result in the chosen overlay mode.
     */
    private Unit showCategory(StyleCategory category, View view, Integer position) {
        // Returns Unit because the adapter takes a Kotlin function type.
        boolean effects = category instanceof CartoonStyleCategory;
        findViewById(R.id.lnCartoon).setVisibility(effects ? View.VISIBLE : View.GONE);
        findViewById(R.id.lnDeepArtTools).setVisibility(effects ? View.GONE : View.VISIBLE);
        if (effects) {
            pictureView.setOverlayMode(PictureView.MODE_NONE);
            // Re-captures the current effect, so the processed layer shows it again in place of
            // the last deep-art result.
            renderResult();
        } else {
            RadioGroup overlayGroup = findViewById(R.id.radioOverlay);
            // The radio group is read again, so the blend matches the button that is still
            // checked.
            pictureView.setOverlayMode(overlayMode(overlayGroup.getCheckedRadioButtonId()));
            onDeepArtCategory(category);
        }
        return Unit.INSTANCE;
    }

    /**
     * A deep-art tab was chosen; a subclass whose row depends on the tab fills it here.
     */
    protected void onDeepArtCategory(StyleCategory category) {
    }

    /**
     * radioScreen maps to screen, radioClean to none, and any other id maps to add. This includes
     * -1, which a group returns when nothing is checked.
     */
    private static int overlayMode(int radioId) {
        if (radioId == R.id.radioScreen) {
            return PictureView.MODE_SCREEN;
        }
        return radioId == R.id.radioClean ? PictureView.MODE_NONE : PictureView.MODE_ADD;
    }

    /**
     * Repaints the photo in a style with the style-transfer model, off the UI thread; the result
     * becomes the processed layer.
     */
    protected void applyStyle(float[] style) {
        showProgress();
        // Read into a local on the UI thread, so the worker uses the photo as it was at call time.
        Bitmap photo = sourceBitmap;
        new Thread(() -> postResult(StyleTransferModel.stylize(photo, style))).start();
    }

    /**
     * Saves what the picture shows, at the photo's size, as cache/fileName on a worker thread,
     * then opens screen with that file as its data.
     */
    private void handOn(Class<?> screen, String fileName) {
        showProgress();
        // Read on the UI thread before the worker starts. Only the file write runs off it.
        Bitmap result = pictureView.getFinalBitmap();
        File file = new File(getCacheDir(), fileName);
        new Thread(() -> {
            FileUtils.saveBitmapToFile(file.getPath(), result);
            runOnUiThread(() -> {
                // Controls are re-enabled before the next screen opens, so they work when the user
                // comes back. DoneActivity deletes this file when it is destroyed.
                resetControls();
                startActivity(new Intent(this, screen).setData(Uri.fromFile(file)));
            });
        }).start();
    }

    /**
     * The order here fixes the adapter positions. Only the first item gets true as FilterItem's
     * second argument, matching the effect that loadImage picks first. The list is appended to, so
     * a second call would double it.
     */
    void createFilters() {
        List<Effect> filters = new ArrayList<>();
        filters.add(new ToneEffect());
        filters.add(new SketchEffect(this));
        filters.add(new ContrastEffect(this));
        filters.add(new SaturationEffect(this));
        filters.add(new EdgeEffect(this));
        filters.add(new GlowEffect(this));
        filters.add(new PosterizeEffect(this));
        filters.add(new BlurEffect(this));
        filters.add(new VignetteEffect(this));
        filters.add(new GrainEffect(this));
        filters.add(new SepiaEffect(this));
        filters.add(new HueEffect(this));
        filters.add(new InvertEffect());
        filters.add(new OutlineEffect(this));
        filters.add(new EmbossEffect(this));
        filters.add(new BrightnessEffect(this));
        filters.add(new ColorMapEffect(this));
        filters.add(new ExposureEffect(this));
        filters.add(new AmbientEffect(this));
        filters.add(new SharpenEffect(this));
        filters.add(new RotateEffect(this));
        filters.add(new GrayscaleEffect());
        filters.add(new CrosshatchEffect(this));
        filters.add(new PencilEffect(this));
        filters.add(new MosaicEffect(this));
        filters.add(new PixelateEffect(this));
        filters.add(new WhirlEffect(this));
        filters.add(new BulgeEffect(this));
        for (int i = 0; i < filters.size(); i++) {
            filterItems.add(new FilterItem(filters.get(i), (i == 0)));
        }

    }

}
