/*
 * Dialog button listener bound to an OldStyleActivity; it stores the activity it is given, and its
 * onClick takes no action for any button.
 */
package com.solvenor.photoediter.ui.deep;

import android.content.DialogInterface;

class OldStyleActivityDialogListener implements DialogInterface.OnClickListener {
    final OldStyleActivity activity;

    OldStyleActivityDialogListener(OldStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
