/*
 * Static helpers that convert between dp, sp and pixels from the context's display metrics, and
 * that read the full screen size and the navigation bar height. Screen sizes come from the default
 * display's real metrics and are wrapped in ScreenSize, which only its nested builder constructs.
 */
package com.solvenor.photoediter.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    // convert from dp to pixels
    public static int dpToPx(Context context, int dp) {
        // Scales by densityDpi over the 160 dpi baseline and truncates: 10 dp at 420 dpi gives 10
        // × 2.625 = 26.25, returned as 26.
        float px = dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return (int) px;
    }

    // convert from pixels to dp
    public static int pxToDp(Context context, int px) {
        // Inverse of dpToPx with the same truncation: 100 px at 420 dpi gives 38.09, returned as
        // 38, so a round trip can lose a unit.
        float dp = px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return (int) dp;
    }

    public static int spToPx(Context ctx, float sp) {
        float scaledDensity = ctx.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, which follows the user's font scale, and rounds: 14 sp at 2.625
        // gives 36.75, returned as 37.
        return Math.round(sp * scaledDensity);
    }

    public static int getScreenHeight(Context context) {
        // Each call queries the display again; nothing is cached.
        ScreenSize screenSize = getScreenSize(context);
        return screenSize.getHeight();
    }

    public static int getScreenWidth(Context context) {
        ScreenSize screenSize = getScreenSize(context);
        return screenSize.getWidth();
    }


    public static int getNavigationBarHeight(Context context) {
        if (hasNavigationBar()) {
            Resources resources = context.getResources();
            // Looks up the platform's navigation_bar_height dimension by name; an id of 0 means it
            // was not found, and 0 is returned.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int offset = 0;
            if (resourceId != 0) {
                offset = resources.getDimensionPixelSize(resourceId);
                return offset;
            } else {
                return offset;
            }
        }
        return 0;
    }

    public static boolean hasNavigationBar() {
        // Infers an on-screen bar from missing hardware keys: it reports true when either the home
        // or the back key is absent, and false only when both exist.
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

        if (!hasHomeKey) {
            return true;
        } else {
            if (!hasBackKey) {
                return true;
            } else {
                return false;
            }
        }

    }

    public static ScreenSize getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics covers the whole display including system bar areas, unlike getMetrics on
        // the same display.
        display.getRealMetrics(displayMetrics);

        return ScreenSize.builder().setWidth(displayMetrics.widthPixels).setHeight(displayMetrics.heightPixels).build();
    }

    public static class ScreenSize {
        private int width;
        private int height;

        public static ScreenSizeBuilder builder() {
            return new ScreenSizeBuilder();
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        /**
         * ScreenSize stays mutable after build through these setters.
         */
        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Only ScreenSizeBuilder.build calls this, copying the builder's fields through its static
         * accessors.
         */
        private ScreenSize(ScreenSizeBuilder screenSizeBuilder) {
            width = ScreenSizeBuilder.widthOf(screenSizeBuilder);
            height = ScreenSizeBuilder.heightOf(screenSizeBuilder);
        }

        public static class ScreenSizeBuilder {
            private int width;
            private int height;

            public ScreenSize build() {
                return new ScreenSize(this);
            }

            static int widthOf(ScreenSizeBuilder builder) {
                return builder.width;
            }

            static int heightOf(ScreenSizeBuilder builder) {
                return builder.height;
            }

            /**
             * Setters return the builder for chaining; a dimension never set is built as 0.
             */
            public ScreenSizeBuilder setHeight(int height) {
                this.height = height;
                return this;
            }

            public ScreenSizeBuilder setWidth(int width) {
                this.width = width;
                return this;
            }
        }
    }
}
