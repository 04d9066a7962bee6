/*
 * Static facade that maps fixed key strings to typed reads and writes on the SharedPrefsManager
 * singleton, so SharedPrefsManager.init must have run before any call here or each one throws
 * RuntimeException. Getters pass a boxed class to SharedPrefsManager.get and unbox the result, and
 * an unset key reads as false, 0, 0L or an empty string, never null. Setters box the value, and
 * SharedPrefsManager.put commits it with apply.
 */
package com.solvenor.photoediter.utils;

/**
 * This class helps you to save simple parameters in a light-weight structure
 * embed with SharedPreferences.
 */
@SuppressWarnings("ConstantConditions")
public class AppPreferences {

    /**
     * These string values are the stored preference names, so changing one makes values saved
     * under the old name unreadable through these methods.
     */
    public static final String keyPathInput = "KEY_PATH_INPUT";
    public static final String keyCartoonType = "KEY_CARTOON_TYPE";
    public static final String keyRateApp = "KEY_RATE_APP";
    public static final String keyTimeProcessed = "KEY_TIME_PROCESSED";
    private static final String keyRated = "rated";
    private static final String keyFirstRunLanguage = "first_run_language";
    private static final String keyShowLanguagePicker = "show_language_picker";
    private static final String keyStylesVersion = "styles_version";
    private static final String keyUsedFreeUses = "used_free_uses";
    private static final String keyFirstTimeIntro = "first_time_intro";
    private static final String keyPickMode = "pick_mode";

    /**
     * Private so the class is used only through its static methods.
     */
    private AppPreferences() {
    }

    public static boolean isFirstRunLanguage() {
        return SharedPrefsManager.getInstance().get(keyFirstRunLanguage, Boolean.class);
    }

    public static boolean isFirstTimeIntro() {
        return SharedPrefsManager.getInstance().get(keyFirstTimeIntro, Boolean.class);
    }

    public static int getCartoonType() {
        // SharedPreferences throws ClassCastException if this key holds a value stored as another
        // type, for example a long written under the same name.
        return SharedPrefsManager.getInstance().get(keyCartoonType, Integer.class);
    }

    /**
     * Returns an empty string when no path was saved, so callers test for emptiness rather than
     * null.
     */
    public static String getPathInput() {
        return SharedPrefsManager.getInstance().get(keyPathInput, String.class);
    }

    public static int getRateApp() {
        return SharedPrefsManager.getInstance().get(keyRateApp, Integer.class);
    }

    public static boolean isRated() {
        // Reads false until setRated(true) has been stored.
        return SharedPrefsManager.getInstance().get(keyRated, Boolean.class);
    }

    public static boolean isShowLanguagePicker() {
        return SharedPrefsManager.getInstance().get(keyShowLanguagePicker, Boolean.class);
    }

    public static long getStylesVersion() {
        return SharedPrefsManager.getInstance().get(keyStylesVersion, Long.class);
    }

    public static long getTimeProcessed() {
        return SharedPrefsManager.getInstance().get(keyTimeProcessed, Long.class);
    }

    public static int getUsedFreeUses() {
        return SharedPrefsManager.getInstance().get(keyUsedFreeUses, Integer.class);
    }


    public static void setFirstRunLanguage(boolean value) {
        SharedPrefsManager.getInstance().put(keyFirstRunLanguage, value);
    }

    public static void setFirstTimeIntro(boolean value) {
        SharedPrefsManager.getInstance().put(keyFirstTimeIntro, value);
    }

    public static void setRated(boolean value) {
        SharedPrefsManager.getInstance().put(keyRated, value);
    }

    public static void setShowLanguagePicker(boolean value) {
        SharedPrefsManager.getInstance().put(keyShowLanguagePicker, value);
    }

    public static void setCartoonType(int cartoonType) {
        SharedPrefsManager.getInstance().put(keyCartoonType, cartoonType);
    }

    public static void setPathInput(String pathInput) {
        // A null path matches none of the instanceof checks in put, so nothing is written and the
        // previously saved path stays.
        SharedPrefsManager.getInstance().put(keyPathInput, pathInput);
    }

    public static void setRateApp(int rateApp) {
        SharedPrefsManager.getInstance().put(keyRateApp, rateApp);
    }

    public static void setStylesVersion(long value) {
        SharedPrefsManager.getInstance().put(keyStylesVersion, value);
    }

    public static void setTimeProcessed(long timeProcessed) {
        SharedPrefsManager.getInstance().put(keyTimeProcessed, timeProcessed);
    }

    public static void setUsedFreeUses(int value) {
        SharedPrefsManager.getInstance().put(keyUsedFreeUses, value);
    }

    public static void setPickMode(int value) {
        SharedPrefsManager.getInstance().put(keyPickMode, value);
    }
}
