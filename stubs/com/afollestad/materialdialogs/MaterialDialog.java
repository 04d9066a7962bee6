/*
 * Stand-in for material-dialogs 0.9.6.0 (com.afollestad.material-dialogs:core). The real library is
 * served but is built on the old support library, whose appcompat-v7 resources cannot be linked
 * into one resource table with androidx appcompat's (aapt2: attr/buttonGravity has a conflicting
 * value). This keeps the Builder calls the app makes and shows them as an androidx AlertDialog.
 */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Unlike the library's MaterialDialog, which is itself a Dialog, this class only wraps an androidx
 * AlertDialog, so a lookup of the latest shown dialog returns that AlertDialog.
 */
public class MaterialDialog {
    private final AlertDialog dialog;
    private final View customView;

    private MaterialDialog(AlertDialog dialog, View customView) {
        this.dialog = dialog;
        this.customView = customView;
    }

    public View getCustomView() {
        return customView;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private final CharSequence[] texts = new CharSequence[3];
        private final SingleButtonCallback[] callbacks = new SingleButtonCallback[3];
        private View customView;
        private boolean wrapInScrollView;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(@StringRes int title) {
            return title(context.getText(title));
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            texts[DialogAction.POSITIVE.ordinal()] = text;
            return this;
        }

        public Builder positiveText(@StringRes int text) {
            return positiveText(context.getText(text));
        }

        public Builder neutralText(@StringRes int text) {
            texts[DialogAction.NEUTRAL.ordinal()] = context.getText(text);
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            texts[DialogAction.NEGATIVE.ordinal()] = text;
            return this;
        }

        public Builder negativeText(@StringRes int text) {
            return negativeText(context.getText(text));
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            callbacks[DialogAction.POSITIVE.ordinal()] = callback;
            return this;
        }

        public Builder onNeutral(@NonNull SingleButtonCallback callback) {
            callbacks[DialogAction.NEUTRAL.ordinal()] = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            callbacks[DialogAction.NEGATIVE.ordinal()] = callback;
            return this;
        }

        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            customView = LayoutInflater.from(context).inflate(layoutRes, null);
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /**
         * The content goes in as the AlertDialog's message, so it sits in android.R.id.message
         * rather than in the library's own dialog layout.
         */
        public MaterialDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setCancelable(cancelable);
            if (customView != null && wrapInScrollView) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(customView);
                builder.setView(scroll);
            } else if (customView != null) {
                builder.setView(customView);
            }
            AlertDialog alert = builder.create();
            MaterialDialog result = new MaterialDialog(alert, customView);
            for (DialogAction action : DialogAction.values()) {
                int i = action.ordinal();
                if (texts[i] == null) {
                    continue;
                }
                int which = i == 0 ? AlertDialog.BUTTON_POSITIVE
                        : i == 1 ? AlertDialog.BUTTON_NEUTRAL : AlertDialog.BUTTON_NEGATIVE;
                SingleButtonCallback callback = callbacks[i];
                alert.setButton(which, texts[i], (d, w) -> {
                    if (callback != null) {
                        callback.onClick(result, action);
                    }
                });
            }
            alert.setCanceledOnTouchOutside(canceledOnTouchOutside);
            alert.show();
            return result;
        }
    }
}
