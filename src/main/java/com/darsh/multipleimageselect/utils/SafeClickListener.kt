package com.darsh.multipleimageselect.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that incorporates the concept of "safe time". When the user quickly
 * clicks a button, the system responds to only the first click and ignores the
 * rest. This thereby prevents repeated operations. You can also use
 * [setOnSafeClickListener].
 *
 * Safe time:
 *
 *  * If the duration between two clicks is less than this limit,
 *  only the first is responded to.
 *  * If the duration between two clicks is greater than this limit,
 *  each is responded to.
 *
 */
class SafeClickListener(
    private var intervalMillis: Int = 3000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    /**
     * Starts at zero, so the first click passes once elapsedRealtime, counted from boot, reaches
     * intervalMillis.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // Ignored clicks leave lastClickTime unchanged: with 3000 ms, clicks at 10000, 12000 and
        // 13000 fire, skip, fire.
        if (SystemClock.elapsedRealtime() - lastClickTime >= intervalMillis) {
            lastClickTime = SystemClock.elapsedRealtime()
            onSafeClick(v)
        }
    }
}
