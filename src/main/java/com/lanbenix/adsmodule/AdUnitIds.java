/*
 * Resolves the ad unit ID string for each ad format and placement. In test mode each getter
 * returns a fixed test ID. Otherwise it reads a string resource chosen by the placement enum. Any
 * exception while resolving yields an empty string, which AppOpenAdManager treats as a reason not
 * to load. The public adsBlocked flag is shared global state that the show paths of the app-open
 * and rewarded managers read.
 */
package com.lanbenix.adsmodule;

import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

import java.util.Arrays;
import java.util.List;

public class AdUnitIds {
    private static final String TEST_FULL_SCREEN_AD_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String TEST_BANNER_AD_ID = "ca-app-pub-3940256099942544/9214589741";
    private static final String TEST_NATIVE_AD_ID = "ca-app-pub-3940256099942544/2247696110";
    private static final String TEST_REWARDED_AD_ID="ca-app-pub-3940256099942544/5224354917";
    private static final String TEST_APP_OPEN_AD_ID = "ca-app-pub-3940256099942544/9257395921";
    /**
     * A public list of device hashes for callers that configure test devices; nothing in this
     * class reads it.
     */
    public static final List<String> TEST_DEVICE_IDS = Arrays.asList(
            "22E705AA5D6434249E29436A89A44488",
            "1623914463AC7D698A10B3333F6BEA65",
            "CD6CF264B4A13929410F3DEEE5AB4619",
            "1F6B279531F3CC4A10D4A0DF01F81864"
    );
    /**
     * Global switch. When true, AppOpenAdManager reports closed instead of showing, and
     * RewardedAdManager.isReady returns false even with an ad loaded.
     */
    public static boolean adsBlocked = false;

    public static String getBannerAdUnitId(Context context, BannerPlacement placement) {
        // The test-mode check runs before the switch, so any placement, even null, gets the test
        // ID in test mode.
        if (AdsHelper.Companion.isTestMode()) {
            return TEST_BANNER_AD_ID;
        }
        // Starts empty so that a placement with no matching case, or a failed lookup, returns an
        // empty string rather than null.
        String id = "";
        try {
            switch (placement) {
                case BANNER_ADMOB:
                    id = context.getString(R.string.admob_banner_id);
                    break;
                case COLLAPSIBLE_BANNER_ADMOB:
                    id = context.getString(R.string.admob_collapsible_banner_id);
                    break;
            }
        } catch (Exception e) {
            id = "";
        }
        return id;
    }

    public static String getFullScreenAdUnitId(Context context, FullScreenPlacement placement) {
        if (AdsHelper.Companion.isTestMode()) {
            return TEST_FULL_SCREEN_AD_ID;
        }
        String id = "";
        try {
            switch (placement) {
                case FULL_ADMOB:
                    id = context.getString(R.string.admob_full_id);
                    break;
                case FULL_ADMOB_SPLASH:
                    id = context.getString(R.string.admob_full_splash_id);
                    break;
            }
        } catch (Exception e) {
            id = "";
        }
        return id;
    }

    public static String getNativeAdUnitId(Context context, NativePlacement placement) {
        if (AdsHelper.Companion.isTestMode()) {
            return TEST_NATIVE_AD_ID;
        }
        String id = "";
        try {
            switch (placement) {
                case NATIVE_ADMOB:
                    id = context.getString(R.string.admob_native_id);
                    break;
                case SMALL_NATIVE_ADMOB:
                    // The small native placement falls back to the regular native ID when its own
                    // resource is empty. For example, an empty small ID and a native ID of "X"
                    // give "X".
                    String small = context.getString(R.string.admob_small_native_id);
                    if (small.isEmpty()) {
                        small = context.getString(R.string.admob_native_id);
                    }
                    id = small;
                    break;
                case NATIVE_EXIT:
                    id = context.getString(R.string.admob_native_exit_id);
                    break;
            }
        } catch (Exception e) {
            id = "";
        }
        return id;
    }

    public static String getAppOpenAdUnitId(Context context, AppOpenPlacement placement) {
        if (AdsHelper.Companion.isTestMode()) {
            return TEST_APP_OPEN_AD_ID;
        }
        String id = "";
        try {
            switch (placement) {
                case OPEN_ADMOB:
                    id = context.getString(R.string.admob_open_id);
                    break;
            }
        } catch (Exception e) {
            id = "";
        }
        return id;
    }
    /**
     * Rewarded ad (AdMob).
     */
    public static String getRewardedAdUnitId(Context context) {
        // Takes no placement because there is a single rewarded resource, and it shares the same
        // test-mode and empty-on-exception rules as the other getters.
        if (AdsHelper.Companion.isTestMode()) {
            return TEST_REWARDED_AD_ID;
        }
        String id = "";
        try {
            id = context.getString(R.string.admob_rewarded_id);
        } catch (Exception e) {
            id = "";
        }
        return id;
    }

    public enum AppOpenPlacement {
        OPEN_ADMOB
    }

    public enum NativePlacement {
        NATIVE_ADMOB,
        NATIVE_EXIT,
        SMALL_NATIVE_ADMOB
    }

    public enum FullScreenPlacement {
        FULL_ADMOB,
        FULL_ADMOB_SPLASH
    }

    public enum BannerPlacement {
        BANNER_ADMOB,
        COLLAPSIBLE_BANNER_ADMOB
    }
}
