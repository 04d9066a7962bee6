/*
 * Groups integer resource identifiers by kind (color, drawable, view id, layout, string) in nested
 * holder classes that cannot be instantiated. NotifyJobService reads the layout, view id and
 * drawable values from here to build its notification.
 */
package com.melvirex.notify;

public final class AppResources {
    private AppResources() {
    }

    public static final class Color {
        public static final int colorId = 2131100487;

        private Color() {
        }
    }

    public static final class Drawable {
        /**
         * Fields assigned in a static block, unlike those initialized inline, are not compile-time
         * constants, so callers read their values at run time rather than copying them in.
         */
        public static final int drawableId;

        static {
            drawableId = 2131231008;
        }

        private Drawable() {
        }
    }

    public static final class Id {
        public static final int fourthId = 2131362623;
        public static final int mainId;
        public static final int secondId = 2131362136;
        public static final int thirdId = 2131362589;

        static {
            mainId = 2131362135;
        }

        private Id() {
        }
    }

    public static final class Layout {
        public static final int layoutId;

        static {
            layoutId = 2131558609;
        }

        private Layout() {
        }
    }

    public static final class Strings {
        public static final int appNameId = 2131951661;
        public static final int channelNameId = 2131951716;
        public static final int messageId = 2131952081;

        private Strings() {
        }
    }
}
