package com.lanbenix.adsmodule;

import android.app.Dialog;
import android.content.Context;

import com.solvenor.cartoonme.artphotoeditor.R;

/**
 * A non-cancelable dialog with a spinner, shown while waiting for an ad.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.TransparentDialog);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
