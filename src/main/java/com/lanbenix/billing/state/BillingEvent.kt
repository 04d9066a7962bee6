package com.lanbenix.billing.state

import android.util.Log

/** A change of what billing reports owned, as a screen observes it. */
class BillingEvent(val premium: Boolean) {
    fun handle() {
        Log.d(TAG, "billing update: premium=$premium")
    }

    companion object {
        private const val TAG = "BillingEvent"
    }
}
