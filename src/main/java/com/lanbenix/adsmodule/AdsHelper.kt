package com.lanbenix.adsmodule

import android.app.Activity
import android.content.Context
import com.solvenor.photoediter.BuildConfig

/**
 * When ads may be requested and where an app-open ad stays away.
 */
class AdsHelper {
    companion object {
        /** Debug builds use the test ad unit ids. */
        fun isTestMode(): Boolean = BuildConfig.DEBUG

        /**
         * No consent form is shown, so requests are always allowed; a block (premium) stops
         * shows, not loads.
         */
        fun canRequestAds(context: Context): Boolean = true

        /** Premium users get no app-open ad, and none is put over the paywall. */
        fun shouldSkipAppOpenAd(activity: Activity): Boolean =
            AdUnitIds.adsBlocked || activity.javaClass.simpleName == "PurchaseActivity"
    }
}
