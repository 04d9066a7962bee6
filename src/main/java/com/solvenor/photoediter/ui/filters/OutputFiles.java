/*
 * Builds timestamped output paths for images and videos in a CartoonMe folder under the shared
 * Pictures directory. The folder is kept in a static field and is re-created on demand whenever
 * the field is unset or the folder no longer exists.
 */
package com.solvenor.photoediter.ui.filters;

import android.os.Environment;

import java.io.File;

public class OutputFiles {
    public static File outputDir;

    public static void ensureOutputDir() {
        // storage ngoài quyền app
        File baseDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);

        // Nếu Pictures == null thì fallback về root external storage
        if (baseDir == null) {
            baseDir = Environment.getExternalStorageDirectory();
        }

        outputDir = new File(baseDir, "CartoonMe");

        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
    }

    /**
     * File names come from the current millisecond, so two calls in the same millisecond return
     * the same path.
     */
    public static String newJpgPath() {

        if (outputDir == null || !outputDir.exists()) {
            ensureOutputDir();
        }

        String fName = "JPG_" + System.currentTimeMillis() + ".jpg";

        return new File(outputDir, fName).getAbsolutePath();

    }

    public static String newVideoPath() {
        if (outputDir == null || !outputDir.exists()) {
            ensureOutputDir();
        }

        String fName = "sketch" + System.currentTimeMillis() + ".mp4";

        return new File(outputDir, fName).getAbsolutePath();
    }


    /**
     * True only when external storage is mounted with read and write access.
     */
    private boolean isStorageMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            return true;

        return false;
    }

}
