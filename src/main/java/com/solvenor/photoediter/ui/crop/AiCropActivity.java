/*
 * Lets the user crop an image passed as the intent's data URI, then hands the crop and an AI
 * cartoon style to the cartoon screen, with an ad or purchase gate in between. The image loads
 * asynchronously behind a progress dialog, and ratio-sheet callbacks switch between free, fixed
 * and original ratios; the original one is measured on a disk thread and applied on the UI thread.
 * The crop button writes a PNG into app storage, and a successful result becomes a continuation
 * stored in afterAdCallback. That continuation runs at once when AdUnitIds.adsBlocked is set, and
 * otherwise after a rewarded ad or a purchase that makes the user premium.
 */
package com.solvenor.photoediter.ui.crop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.darsh.multipleimageselect.utils.PermissionUtils;
import com.lanbenix.adsmodule.AdUnitIds;
import com.lanbenix.adsmodule.FullScreenAdManager;
import com.lanbenix.billing.BillingStore;
import com.lanbenix.billing.billing.BillingManager;
import com.lanbenix.billing.dialog.DiscountDialog;
import com.lanbenix.billing.state.BillingEvent;
import com.canhub.cropper.CropImageView;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.ui.ai.process.AiCartoonActivity;
import com.solvenor.photoediter.ui.deep.model.AICartoonStyle;
import com.solvenor.photoediter.ui.purchase.BaseBillingActivity;
import com.solvenor.photoediter.ui.purchase.PurchaseActivity;
import com.solvenor.photoediter.utils.AppExecutors;
import com.solvenor.photoediter.utils.AppPreferences;
import com.solvenor.photoediter.utils.FilePathUtils;
import com.solvenor.photoediter.utils.RemoteConfigManager;
import com.solvenor.photoediter.utils.RewardedAdManager;
import com.solvenor.photoediter.views.CropRatioSheet;
import com.solvenor.photoediter.views.CropRatioView;
import com.solvenor.photoediter.views.WatchAdDialog;

import app.databinding.ActivityCropBinding;
import offer.OfferChecks;
import prefs.PremiumPrefs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.Unit;

public class AiCropActivity extends BaseBillingActivity implements CropRatioView.CropRatioListener {
    /**
     * One sheet instance is reused for the whole screen; this activity is its listener, so every
     * ratio choice comes back through the CropRatioListener methods below.
     */
    CropRatioSheet ratioSheet = new CropRatioSheet();
    private Uri imageUri;
    /**
     * Set only in getContentView, so that must have run before onCreate's body and every listener
     * here touch the views.
     */
    private ActivityCropBinding binding;
    /**
     * Kept so the offer dialog can be dismissed after a successful purchase or when the screen is
     * destroyed.
     */
    private DiscountDialog billingDialog;

    /**
     * Created on first use and then reused, so repeated crops show the same dialog instead of
     * stacking new ones.
     */
    protected WatchAdDialog adDialog;
    /**
     * The pending step after a successful crop. runAfterAd overwrites it on each crop, and the
     * purchase paths read it later to resume that step without another ad.
     */
    private AfterCropCallback afterAdCallback;


    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    ActivityResultLauncher<Intent> purchaseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                onPurchaseResult(result);
            }
    );

    @Override
    public void onBillingSetupFinished() {
        // Once billing is ready, the premium flag is copied into ad blocking and PremiumPrefs, so
        // later ad checks can read it without querying billing.
        AdUnitIds.adsBlocked = isPremium();
        PremiumPrefs.setPremium(this, isPremium());
        // The observer is bound to this activity's lifecycle, so billing events stop being handled
        // once the screen is destroyed.
        getBillingState().observe(this, BillingEvent::handle);
    }

    @Override
    protected View getContentView() {
        binding = ActivityCropBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The extras must be present; the style is never read here, only carried through to
        // startAiCartoon.
        AICartoonStyle aiStyle = (AICartoonStyle) extras.get("key_ai_style");

        setupToolbar();
        observeBillingState();
        setupListeners();
        // The lambda captures the style read above, since the crop listener signature has no room
        // for it.
        binding.cropImageView.setOnCropImageCompleteListener((view, cropResult) -> {
            onCropComplete(aiStyle, view, cropResult);
        });
        // The crop runs asynchronously, and its result arrives in onCropComplete through the
        // listener set just before.
        binding.cropButton.setOnClickListener(this::saveCroppedImage);

        binding.btnRotateClockwise.setOnClickListener(this::rotateRight);
        binding.btnRotateCounterClockwise.setOnClickListener(this::rotateLeft);
        // Loading a rewarded ad now makes it more likely to be ready once a crop finishes and the
        // watch-ad dialog offers it.
        if (!RewardedAdManager.getInstance().isAdReady()) {
            RewardedAdManager.getInstance().preload(this, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        // Dismissing here keeps the offer dialog from outliving the window it was attached to.
        if (billingDialog != null && billingDialog.isShowing()) {
            billingDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void setupListeners() {
        ratioSheet.setOnRatioSelectedListener(this);
        binding.btnCropRatio.setOnClickListener(this::showRatioSheet);
        setupImage();
    }

    private void showBillingDialog() {
        // The offer appears only when OfferChecks allows it; the dialog gets purchaseYearly and
        // showInterstitialAd as its two actions.
        if (OfferChecks.canShowOffer(this)) {
            billingDialog = new DiscountDialog(this, "pro_yearly_discount_19", () -> purchaseYearly(), () -> showInterstitialAd());
            billingDialog.show();
        }
    }

    /**
     * Returns Unit because DiscountDialog takes Kotlin function callbacks.
     */
    private Unit purchaseYearly() {
        // If the product details have not been loaded, getProductDetail's result may be null, and
        // handlePurchase then does nothing.
        handlePurchase(BillingStore.getInstance().getProductDetail("pro_yearly_discount_19"));
        return Unit.INSTANCE;
    }

    private Unit showInterstitialAd() {
        // The completion lambda is empty, so nothing follows the interstitial.
        FullScreenAdManager.getInstance().showInterstitialAd(this, () -> {
        });
        return Unit.INSTANCE;
    }

    private void setupImage() {
        imageUri = getIntent().getData();
        // Without a data URI there is nothing to crop, so the screen reports it and finishes; the
        // return skips the loading dialog and ratio setup.
        if (imageUri == null) {
            Toast.makeText(this, getString(R.string.sorry), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        ProgressDialog pdLoading = new ProgressDialog(this);
        pdLoading.setCancelable(false);
        pdLoading.setMessage(getString(R.string.import_image));
        pdLoading.show();
        binding.cropImageView.setImageUriAsync(imageUri);
        binding.cropImageView.setOnSetImageUriCompleteListener((view, uri, e) -> {
            onImageLoaded(pdLoading, view, uri, e);
        });
        // Records only the URI's path component, which for a content URI is not a file system
        // path.
        AppPreferences.setPathInput(imageUri.getPath());
        // The screen opens in free-form mode while the sheet highlights entry index 1.
        onCustomSelected();
        ratioSheet.setSelectedPosition(1);
    }

    private void onImageLoaded(ProgressDialog pdLoading, CropImageView view, Uri uri, Exception error) {
        // The load can finish after the user has left, and touching the dialog or showing a toast
        // then is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (pdLoading.isShowing()) {
            pdLoading.dismiss();
        }
        if (error != null) {
            Toast.makeText(this, getString(R.string.sorry), Toast.LENGTH_SHORT).show();
        }
    }


    private void showRatioSheet(View view) {
        try {
            // A sheet that already carries a tag has been shown before, so repeated taps do not
            // add it twice. An IllegalStateException, as when a fragment is shown after state has
            // been saved, is only logged.
            if (ratioSheet.getTag() == null) {
                ratioSheet.show(getSupportFragmentManager(), "ratio");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRatioSelected(int width, int height) {
        // The ratio is locked before it is set, so the frame keeps, for example, 16:9 while
        // dragged, and the label reads "16:9".
        binding.cropImageView.setFixedAspectRatio(true);
        binding.cropImageView.setAspectRatio(width, height);
        binding.currentCropRatioText.setText(width + ":" + height);
        if (ratioSheet.isVisible()) {
            ratioSheet.dismiss();
        }
    }

    @Override
    public void onRatioIndexSelected(int ratioIndex) {
        ratioSheet.setSelectedPosition(ratioIndex);
    }

    @Override
    public void onOriginalSelected() {
        binding.currentCropRatioText.setText(R.string.original);
        // The old ratio is cleared and the frame locked at once, while the image's real
        // proportions arrive later from loadImageSize on the disk executor.
        binding.cropImageView.clearAspectRatio();
        binding.cropImageView.setFixedAspectRatio(true);
        if (imageUri != null) {
            AppExecutors.getInstance().getDiskIO().execute(this::loadImageSize);
        }

        if (ratioSheet.isVisible()) {
            ratioSheet.dismiss();
        }
    }

    @Override
    public void onCustomSelected() {
        binding.currentCropRatioText.setText(R.string.custom);
        // Unlocking the ratio lets the frame be resized freely in both directions.
        binding.cropImageView.setFixedAspectRatio(false);
        if (ratioSheet.isVisible()) {
            ratioSheet.dismiss();
        }
    }

    private void loadImageSize() {
        Pair<Integer, Integer> imageSize = getImageSize();
        // Reading the size can outlast the screen, so the result is dropped once the activity is
        // finishing or destroyed.
        if (isFinishing() || isDestroyed())
            return;
        runOnUiThread(() -> applyImageSize(imageSize));
    }

    /**
     * Reads only the image header for its size, then corrects it for EXIF orientation. From
     * Android Q it reads through the content resolver, and before Q through a file path from
     * FilePathUtils. An unreadable source gives (0, 0); an EXIF failure keeps the stored order.
     * When the header cannot be decoded, the outWidth and outHeight fields are -1, and
     * applyImageSize falls back to 1:1 for both cases.
     */
    private Pair<Integer, Integer> getImageSize() {
        int imageWidth;
        int imageHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the dimensions are filled in and no pixel memory is
        // allocated.
        options.inJustDecodeBounds = true;
        if (PermissionUtils.isAtLeastQ()) {
            try (InputStream bounds = getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(bounds, null, options);
                imageHeight = options.outHeight;
                imageWidth = options.outWidth;
                // A second stream is opened because the bounds decode has already consumed the
                // first.
                try (InputStream exifStream = getContentResolver().openInputStream(imageUri)) {
                    Warmup.warmUp();
                    ExifInterface exif = ExifReader.readExif(exifStream);
                    return getOrientedSize(exif, imageWidth, imageHeight);
                } catch (IOException e) {
                    e.printStackTrace();
                    return new Pair<>(imageWidth, imageHeight);
                }
            } catch (IOException | UnsupportedOperationException | IllegalStateException | IllegalArgumentException | SecurityException e) {
                e.printStackTrace();
                return new Pair<>(0, 0);
            }
        } else {
            String imagePath = FilePathUtils.getPath(this, imageUri);
            if (imagePath == null) {
                return new Pair<>(0, 0);
            }
            BitmapFactory.decodeFile(imagePath, options);
            imageHeight = options.outHeight;
            imageWidth = options.outWidth;
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                return getOrientedSize(exif, imageWidth, imageHeight);
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
                return new Pair<>(imageWidth, imageHeight);
            }
        }
    }

    /**
     * Swaps the sides for 90° and 270°, and for the transpose and transverse flips, which include
     * such a turn, so the ratio matches the displayed image. For example, 4000x3000 stored with
     * ROTATE_90 becomes 3000:4000. A 180° turn and the plain flips keep the stored order.
     */
    private Pair<Integer, Integer> getOrientedSize(ExifInterface exif, int imageWidth, int imageHeight) {
        // An image with no orientation tag counts as normal and keeps its stored width and height.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_TRANSPOSE) {
            return new Pair<>(imageHeight, imageWidth);
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return new Pair<>(imageWidth, imageHeight);
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270 || orientation == ExifInterface.ORIENTATION_TRANSVERSE) {
            return new Pair<>(imageHeight, imageWidth);
        }
        return new Pair<>(imageWidth, imageHeight);
    }

    private void applyImageSize(Pair<Integer, Integer> imageSize) {
        // Only positive sides are used: 3000x4000 gives a 3000:4000 frame, while (0, 0) or (-1,
        // -1) gives 1:1.
        if (imageSize.first > 0 && imageSize.second > 0)
            binding.cropImageView.setAspectRatio(imageSize.first, imageSize.second);
        else {
            binding.cropImageView.setAspectRatio(1, 1);
        }
    }

    private void onCropComplete(AICartoonStyle aiCartoonStyle, CropImageView view, CropImageView.CropResult cropResult) {
        // A failed crop is reported, and the screen stays for another try.
        if (!cropResult.isSuccessful()) {
            Toast.makeText(this, getString(R.string.sorry), Toast.LENGTH_SHORT).show();
            return;
        }
        // Opening the cartoon screen is deferred through runAfterAd, so it happens only after the
        // ad or purchase gate lets it through.
        runAfterAd(() -> startAiCartoon(cropResult, aiCartoonStyle));
    }

    /**
     * With ads blocked the continuation runs right away; otherwise the watch-ad dialog is shown
     * unless it is already visible, in which case its earlier listeners stay in place. The
     * continuation is stored first, so a later purchase can still run it.
     */
    private void runAfterAd(AfterCropCallback afterAdCallback) {
        this.afterAdCallback = afterAdCallback;
        if (AdUnitIds.adsBlocked) {
            afterAdCallback.onComplete();
        } else {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (adDialog == null) {
                adDialog = new WatchAdDialog(this);
            }

            if (!adDialog.isShowing()) {
                // The countdown shows how many free uses have been used against the limit from
                // remote config.
                int usedFreeUses = AppPreferences.getUsedFreeUses();
                int maxFreeUses = RemoteConfigManager.getInstance().getMaxFreeUses();
                adDialog.show();
                adDialog.updateWatchAdCountdown(usedFreeUses, maxFreeUses);
                // Watching an ad leads to showRewardedAd with this continuation, and removing ads
                // opens the purchase screen.
                adDialog.setWatchAdListener(v -> showRewardedAd(afterAdCallback, v));
                adDialog.setRemoveAdListener(this::openPurchase);
            }

        }
    }

    private void saveCroppedImage(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The crop is scaled to fit inside the screen size while keeping its ratio, so on a
        // 1080x2400 screen a 3000x3000 crop comes out at 1080x1080. It is saved as PNG, whose
        // lossless encoding ignores the quality value, and it overwrites the same file in app
        // storage each time.
        binding.cropImageView.croppedImageAsync(Bitmap.CompressFormat.PNG, 100, dm.widthPixels, dm.heightPixels, CropImageView.RequestSizeOptions.RESIZE_INSIDE, Uri.fromFile(new File(getFilesDir(), "crop_photo.png")));
    }

    private void rotateRight(View view) {
        binding.cropImageView.rotateImage(90);
    }

    private void rotateLeft(View view) {
        binding.cropImageView.rotateImage(-90);
    }

    private void openPurchase(View v) {
        // The purchase screen's result comes back in onPurchaseResult.
        purchaseLauncher.launch(new Intent(this, PurchaseActivity.class));
    }

    private void onPurchaseResult(ActivityResult result) {
        // An OK result, once billing reports premium owned, resumes a pending continuation and
        // hides the banner. Any other outcome offers the discounted yearly dialog.
        if (result.getResultCode() == RESULT_OK && isPremium()) {
            // If the purchase succeeded but no continuation is pending, the code falls through and
            // still reaches showBillingDialog.
            if (afterAdCallback != null) {
                afterAdCallback.onComplete();
                binding.bannerView.setVisibility(View.GONE);
                return;
            }
        }
        showBillingDialog();
    }

    /**
     * The cropped image's URI and the chosen style go to the cartoon screen, and finishing removes
     * this screen from the back stack.
     */
    private void startAiCartoon(CropImageView.CropResult cropResult, AICartoonStyle aiCartoonStyle) {
        Intent intent = new Intent(this, AiCartoonActivity.class);
        intent.setData(cropResult.getUriContent());
        intent.putExtra("key_ai_style", aiCartoonStyle);
        startActivity(intent);
        finish();
    }


    private void showRewardedAd(AfterCropCallback afterAdCallback, View v) {
        if (RewardedAdManager.getInstance().isAdReady()) {
            // The continuation runs once the ad grants its reward. With no ad loaded, the user
            // gets a toast and a fresh preload.
            RewardedAdManager.getInstance().show(this, new AdCallback(this, afterAdCallback));
        } else {
            Toast.makeText(this, R.string.no_ad_is_available_please_try_again, Toast.LENGTH_SHORT).show();
            RewardedAdManager.getInstance().preload(this, true);
        }
    }

    /**
     * One deferred step with no arguments and no result. runAfterAd and the purchase paths call it
     * directly, and AdCallback calls it when the rewarded ad grants its reward.
     */
    protected interface AfterCropCallback {
        void onComplete();
    }

    /**
     * A null product starts no flow. Canceling the flow changes nothing, and an update acts only
     * when billing now reports premium: ads get blocked and premium is saved, the offer dialog
     * closes if it can, the banner hides, any pending continuation runs and a toast confirms.
     */
    private void handlePurchase(ProductDetails productDetails) {
        if (productDetails != null) {
            launchPurchaseFlow(productDetails, new BillingManager.PurchaseFlowCallback() {
                @Override
                public void onFlowCanceled() {

                }

                @Override
                public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<? extends Purchase> list) {
                    if (isPremium()) {
                        AdUnitIds.adsBlocked = true;
                        PremiumPrefs.setPremium(AiCropActivity.this, true);
                        // The dialog is only dismissed while it is showing and the activity is
                        // still alive, since the purchase result can arrive after the user has
                        // left.
                        if (billingDialog != null && billingDialog.isShowing() && !isFinishing() && !isDestroyed()) {
                            billingDialog.dismiss();
                        }
                        binding.bannerView.setVisibility(View.GONE);

                        if (afterAdCallback != null) {
                            afterAdCallback.onComplete();
                        }
                        Toast.makeText(AiCropActivity.this, R.string.you_are_premium_now, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

}
