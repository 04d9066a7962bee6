package com.solvenor.photoediter.utils;

import java.util.HashMap;

/**
 * Remembers the download URL found for each preview image name, for the life of the process.
 */
public class StringCache {
    private final HashMap<String, String> cache = new HashMap<>();

    private static StringCache instance;

    public static StringCache getInstance() {
        if (instance == null) {
            instance = new StringCache();
        }
        return instance;
    }

    public void put(String key, String value) {
        cache.put(key, value);
    }

    public boolean contains(String key) {
        return cache.containsKey(key);
    }

    public String get(String key) {
        return cache.get(key);
    }
}
