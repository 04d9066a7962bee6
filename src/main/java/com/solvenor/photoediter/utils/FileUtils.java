package com.solvenor.photoediter.utils;

import java.io.File;

public class FileUtils {
    private FileUtils() {
    }

    public static boolean fileExists(File dir, String name) {
        return new File(dir, name).isFile();
    }
}
