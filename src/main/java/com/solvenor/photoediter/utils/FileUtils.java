package com.solvenor.photoediter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.darsh.multipleimageselect.utils.ImageFilesKt;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.common.BaseActivity;
import com.solvenor.photoediter.ui.filters.OutputFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    private FileUtils() {
    }

    public static boolean fileExists(File dir, String name) {
        return new File(dir, name).isFile();
    }

    /** Writes the bitmap at full quality: PNG for a .png path, JPEG for any other. */
    public static void saveBitmapToFile(String path, Bitmap bitmap) {
        Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Log.e(BaseActivity.TAG, "saveBitmapToFile: " + path, e);
        }
    }

    /**
     * Saves the bitmap as a JPEG in the gallery folder (OutputFiles), has the media scanner index
     * it, and reports the saved path, or the error, to the callback.
     */
    public static void saveImage(Context context, Bitmap bitmap, int quality, SaveCallback callback) {
        String path = OutputFiles.newJpgPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            callback.onError(e.getMessage());
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        callback.onSuccess(path);
    }

    /** Offers the image to other apps through a chooser, as a content URI of the app's FileProvider. */
    public static void shareFile(File file, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, ImageFilesKt.getFileUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    public static void shareToOthers(File file, Activity activity) {
        shareFile(file, activity);
    }
}
