/*
 * Process-wide in-memory map from int keys to bitmaps, reached through getInstance; this class has
 * no way to remove an entry once stored.
 */
package com.solvenor.photoediter.utils;

import android.graphics.Bitmap;

import java.util.HashMap;

public class BitmapCache {
    private HashMap<Integer, Bitmap> cache;

    private static BitmapCache instance;

    public BitmapCache() {
        if (cache == null) {
            cache = new HashMap<>();
        }
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public void put(int key, Bitmap value) {
        // First write wins: a key that already maps to a non-null bitmap keeps it.
        if (get(key) == null)
            cache.put(key, value);
    }

    public Bitmap get(int key) {
        return cache.get(key);
    }
}
