package com.solvenor.photoediter.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress shown while a style screen waits for a download; BaseStyleActivity keeps one for its
 * subclasses.
 */
public class DownloadProgressDialog extends ProgressDialog {
    public DownloadProgressDialog(Context context) {
        super(context);
    }
}
