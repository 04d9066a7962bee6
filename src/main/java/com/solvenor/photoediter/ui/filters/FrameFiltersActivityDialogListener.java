/*
 * Dialog button listener bound to a FrameFiltersActivity; it keeps the activity passed in, and
 * onClick takes no action for any button.
 */
package com.solvenor.photoediter.ui.filters;

import android.content.DialogInterface;

class FrameFiltersActivityDialogListener implements DialogInterface.OnClickListener {
    final FrameFiltersActivity activity;

    FrameFiltersActivityDialogListener(final FrameFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
