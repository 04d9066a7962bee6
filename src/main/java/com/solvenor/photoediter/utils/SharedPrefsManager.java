/*
 * Process-wide holder of one private SharedPreferences file with typed get and put. init(context)
 * must be called before clear, get or put, which otherwise throw RuntimeException; only the first
 * init takes effect. Writes go through apply, so reads see them at once while the disk write
 * happens in the background.
 */
package com.solvenor.photoediter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class SharedPrefsManager {
    private static final String PREF_NAME = "rolling_app";

    private static SharedPrefsManager instance;

    private SharedPreferences preferences;

    private SharedPrefsManager() {
    }

    public static SharedPrefsManager getInstance() {
        if (instance == null)
            instance = new SharedPrefsManager();
        return instance;
    }

    public void clear() {
        if (preferences == null)
            throw new RuntimeException("Please int Shared Preferences first!");
        preferences.edit().clear().apply();
    }

    public <T> T get(String key, Class<T> type) {
        if (preferences == null)
            throw new RuntimeException("Please int Shared Preferences first!");

        // Only String, Boolean, Float, Integer and Long are handled, each defaulting to an empty
        // string, false or zero when the key is absent; any other class returns null.
        if (type == String.class)
            return (T) preferences.getString(key, "");
        else if (type == Boolean.class)
            return (T) Boolean.valueOf(preferences.getBoolean(key, false));
        else if (type == Float.class)
            return (T) Float.valueOf(preferences.getFloat(key, 0));
        else if (type == Integer.class)
            return (T) Integer.valueOf(preferences.getInt(key, 0));
        else if (type == Long.class)
            return (T) Long.valueOf(preferences.getLong(key, 0));

        return null;
    }

    public void init(@NonNull Context context) {
        if (preferences == null)
            preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        // Needs init first as well; before it, this throws NullPointerException instead of the
        // message used by get and put.
        return preferences.contains(key);
    }

    public <T> void put(String key, T data) {

        if (preferences == null)
            throw new RuntimeException("Please int Shared Preferences first!");
        SharedPreferences.Editor editor = preferences.edit();
        // Null or unsupported data matches no branch, yet apply still runs with an empty edit, so
        // nothing changes.
        if (data instanceof String)
            editor.putString(key, (String) data);
        else if (data instanceof Boolean)
            editor.putBoolean(key, (Boolean) data);
        else if (data instanceof Float)
            editor.putFloat(key, (Float) data);
        else if (data instanceof Integer)
            editor.putInt(key, (Integer) data);
        else if (data instanceof Long)
            editor.putLong(key, (Long) data);
        editor.apply();
    }
}
