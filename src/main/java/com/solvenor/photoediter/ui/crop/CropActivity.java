/*
 * Lets the user crop an image given as the intent's data URI and opens a style screen with the
 * result. The image loads asynchronously behind a progress dialog, ratio-sheet callbacks switch
 * between free, fixed and original ratios, and the original ratio is measured on a disk thread and
 * applied on the UI thread. The crop button writes a PNG into app storage. On success the result
 * URI goes to StyleActivity on devices whose primary ABI is arm64-v8a and to OldStyleActivity on
 * all others, and this screen finishes.
 */
package com.solvenor.photoediter.ui.crop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.darsh.multipleimageselect.utils.PermissionUtils;
import com.lanbenix.adsmodule.RewardedAdManager;
import com.canhub.cropper.CropImageView;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.common.BaseActivity;
import com.solvenor.photoediter.ui.deep.OldStyleActivity;
import com.solvenor.photoediter.ui.deep.StyleActivity;
import com.solvenor.photoediter.utils.AppExecutors;
import com.solvenor.photoediter.utils.AppPreferences;
import com.solvenor.photoediter.utils.FilePathUtils;
import com.solvenor.photoediter.views.CropRatioSheet;
import com.solvenor.photoediter.views.CropRatioView;

import app.databinding.ActivityCropBinding;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CropActivity extends BaseActivity implements CropRatioView.CropRatioListener {
    /**
     * One sheet instance is reused for the whole screen, and every choice comes back through this
     * activity's CropRatioListener methods.
     */
    CropRatioSheet ratioSheet = new CropRatioSheet();
    private Uri imageUri;
    private ActivityCropBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropBinding.inflate(LayoutInflater.from(this));
        // The binding must be inflated and set as content before setupToolbar and setupListeners
        // look up or use the views.
        setContentView(binding.getRoot());
        setupToolbar();
        setupListeners();
        // The crop runs asynchronously, and its outcome arrives in onCropComplete.
        binding.cropImageView.setOnCropImageCompleteListener(this::onCropComplete);
        binding.cropButton.setOnClickListener(this::saveCroppedImage);

        binding.btnRotateClockwise.setOnClickListener(this::rotateRight);
        binding.btnRotateCounterClockwise.setOnClickListener(this::rotateLeft);
        // A rewarded ad is loaded in advance unless one is already ready.
        if (!RewardedAdManager.getInstance().isReady())
            RewardedAdManager.getInstance().preload(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's home arrow acts like the back button.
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
        // The load can finish after the user has left, so the dialog and toast are skipped then.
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
            // add it twice; an IllegalStateException from showing it is only logged.
            if (ratioSheet.getTag() == null) {
                ratioSheet.show(getSupportFragmentManager(), "ratio");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRatioSelected(int width, int height) {
        // Locking before setting the ratio keeps the frame at, for example, 4:3 while dragged, and
        // the label reads "4:3".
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
        // The frame is locked at once, and the image's real proportions are applied later by
        // loadImageSize.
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
        binding.cropImageView.setFixedAspectRatio(false);
        if (ratioSheet.isVisible()) {
            ratioSheet.dismiss();
        }
    }

    private void loadImageSize() {
        Pair<Integer, Integer> imageSize = getImageSize();
        // The result is dropped if the activity finished while the size was being read.
        if (isFinishing() || isDestroyed())
            return;
        runOnUiThread(() -> applyImageSize(imageSize));
    }

    /**
     * Reads only the header for the size, through the content resolver from Android Q and through
     * a file path before it, then corrects for EXIF orientation. An unreadable source gives (0,
     * 0), and an EXIF failure keeps the stored order. A header that cannot be decoded leaves -1 in
     * both fields, and applyImageSize turns that into 1:1.
     */
    private Pair<Integer, Integer> getImageSize() {
        int imageWidth;
        int imageHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (PermissionUtils.isAtLeastQ()) {
            try (InputStream bounds = getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(bounds, null, options);
                imageHeight = options.outHeight;
                imageWidth = options.outWidth;
                // A fresh stream is needed because the bounds decode has consumed the first one.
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
     * 90° and 270° swap the sides, so 4000x3000 becomes 3000:4000, as do the transpose and
     * transverse flips, which include such a turn. All other orientations keep the stored order.
     */
    private Pair<Integer, Integer> getOrientedSize(ExifInterface exif, int imageWidth, int imageHeight) {
        // A missing orientation tag counts as normal.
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
        // Positive sides set the ratio directly, for example 3000:4000; zero or negative sides
        // fall back to 1:1.
        if (imageSize.first > 0 && imageSize.second > 0)
            binding.cropImageView.setAspectRatio(imageSize.first, imageSize.second);
        else {
            binding.cropImageView.setAspectRatio(1, 1);
        }
    }

    private void onCropComplete(CropImageView view, CropImageView.CropResult cropResult) {
        // A failed crop is reported, and the screen stays for another try.
        if (!cropResult.isSuccessful()) {
            Toast.makeText(this, getString(R.string.sorry), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        // The primary ABI decides which style screen handles the crop.
        if (isArm64Device()) {
            intent = new Intent(this, StyleActivity.class);
        } else {
            intent = new Intent(this, OldStyleActivity.class);
        }
        // Only the crop's URI is passed on, and finishing removes this screen from the back stack.
        intent.setData(cropResult.getUriContent());
        startActivity(intent);
        finish();
    }

    private void saveCroppedImage(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The crop is scaled to fit inside the screen size while keeping its ratio, saved as
        // lossless PNG, and written over the same file in app storage each time.
        binding.cropImageView.croppedImageAsync(Bitmap.CompressFormat.PNG, 100, dm.widthPixels, dm.heightPixels, CropImageView.RequestSizeOptions.RESIZE_INSIDE, Uri.fromFile(new File(getFilesDir(), "crop_photo.png")));
    }

    private void rotateRight(View view) {
        binding.cropImageView.rotateImage(90);
    }

    private void rotateLeft(View view) {
        binding.cropImageView.rotateImage(-90);
    }

    /**
     * Compares the device's preferred ABI, the first entry of SUPPORTED_ABIS, with arm64-v8a. Any
     * exception, such as an empty array, is logged and gives false.
     */
    public Boolean isArm64Device() {
        try {
            return Build.SUPPORTED_ABIS[0].equals("arm64-v8a");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Caps the longer side at 3000 pixels and keeps the ratio with integer arithmetic, so
     * 6000x4000 becomes 3000x2000 and 2000x7000 becomes 857x3000. Smaller images come back as the
     * same object, and scaling skips bilinear filtering.
     */
    private Bitmap scaleDown(Bitmap realImage) {
        boolean filter = false;
        int maxImageSize = 3000;

        if (Math.max(realImage.getWidth(), realImage.getHeight()) > maxImageSize) {
            if (realImage.getWidth() >= realImage.getHeight()) {
                realImage = Bitmap.createScaledBitmap(realImage,
                        maxImageSize,
                        maxImageSize * realImage.getHeight() / realImage.getWidth(), filter);
            } else {
                realImage = Bitmap.createScaledBitmap(realImage,
                        maxImageSize * realImage.getWidth() / realImage.getHeight(),
                        maxImageSize, filter);
            }
        }
        return realImage;
    }
}
