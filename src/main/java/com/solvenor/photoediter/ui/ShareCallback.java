/*
 * Receives the outcome of DoneActivity's save, which may arrive off the UI thread, and posts both
 * outcomes to the UI thread. Success hides the progress bar and may offer the rating dialog.
 * Failure hides it and shows an error toast with the message appended to the error string.
 */
package com.solvenor.photoediter.ui;

import android.view.View;
import android.widget.Toast;

import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.utils.SaveCallback;

import es.dmoral.toasty.Toasty;

class ShareCallback implements SaveCallback {
    final DoneActivity activity;

    ShareCallback(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String path) {
        activity.runOnUiThread(this::onSaveDone);
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(() -> showError(message));
    }

    private void showError(String message) {
        DoneActivity.getProgressBar(activity).setVisibility(View.GONE);
        Toasty.error(activity, activity.getString(R.string.error) + message,
                Toast.LENGTH_SHORT).show();
    }
    private void onSaveDone() {
        DoneActivity.getProgressBar(activity).setVisibility(View.GONE);
        DoneActivity.showRating(activity);
    }
}
