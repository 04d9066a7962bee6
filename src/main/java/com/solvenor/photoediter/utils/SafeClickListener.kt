package com.solvenor.photoediter.utils

import android.os.SystemClock
import android.view.View

/**
 * A utility class that handles click events safely.
 * to prevent frequent clicks within a short period of time.
 * @param minIntervalMillis The minimum time interval between two consecutive clicks.
 * @param onSafeClick The action to be performed on safe click.
 */
class SafeClickListener(
    private var minIntervalMillis: Int = 3000,
    private val onSafeClick: (v: View) -> Unit
) : View.OnClickListener {
    /**
     * Starting at 0 lets the first click through once the device has been up longer than the
     * interval.
     */
    private var lastClickTime: Long = 0 //elapsedRealtime in millis

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMillis) {
            return
        }
        // Only accepted clicks reset the timer. For example, taps at 0, 2000 and 3500 ms fire at 0
        // and 3500.
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
