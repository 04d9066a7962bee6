/*
 * Dialog button listener bound to a StyleActivity; it keeps the activity it is given, and onClick
 * takes no action on any button.
 */
package com.solvenor.photoediter.ui.deep;

import android.content.DialogInterface;

class StyleActivityDialogListener implements DialogInterface.OnClickListener {
    final StyleActivity activity;

    StyleActivityDialogListener(StyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
