/*
 * Logs a Firebase Analytics event each time a cartoon style is applied, with the style name as its
 * one parameter, through a shared instance created on first use.
 */
package com.solvenor.photoediter.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class StyleEventLogger {
    /**
     * The analytics instance is looked up from the given context on each call, so the logger holds
     * no context.
     */
    fun logApplyStyle(context: Context, name: String) {
        val params = Bundle()
        params.putString("cartoon_apply_style_name", name)
        FirebaseAnalytics.getInstance(context).logEvent(EVENT_APPLY_THEME, params)
    }

    companion object {

        private val TAG = StyleEventLogger::class.java.simpleName
        private var instance: StyleEventLogger? = null

        const val EVENT_APPLY_THEME ="event_cartoon_apply_theme"

        fun getInstance(): StyleEventLogger {
            if (instance == null) {
                instance = StyleEventLogger()
            }
            return instance!!
        }
    }
}
