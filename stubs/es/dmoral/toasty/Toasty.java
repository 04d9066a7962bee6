/*
 * Stand-in for Toasty (es.dmoral.toasty), which no registry here serves: the calls this app makes,
 * each showing a plain android.widget.Toast with the given text (no icons or tints).
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    /** Toasty's look settings; a plain Toast has no icon to tint, so they are only kept. */
    public static final class Config {
        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public Config tintIcon(boolean tintIcon) {
            return this;
        }

        public void apply() {
        }
    }
}
