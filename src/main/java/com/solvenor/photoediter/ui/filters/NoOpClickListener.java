/*
 * Dialog button listener that does nothing, so pressing that button only triggers the dialog's own
 * dismissal.
 */
package com.solvenor.photoediter.ui.filters;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final ImageFiltersActivity activity;
    NoOpClickListener(ImageFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
