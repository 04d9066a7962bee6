/* Stand-in for material-dialogs (see MaterialDialog.java): the button a callback is for. */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
