/*
 * Shows the rate prompt and can send the user to the app's store listing. The constructor is
 * private, so newInstance is the only way to build one, and showDialog shows it. Rate closes the
 * dialog, then opens the listing, then runs onRated.
 */
package com.lanbenix.ratemodule

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.solvenor.cartoonme.artphotoeditor.R

/** The rate prompt: Rate opens the store page of packageName and runs onRated; Later only closes it. */
class RateDialog private constructor(
    private val activity: Activity,
    private val packageName: String,
    private val onRated: () -> Unit
) : Dialog(activity, R.style.TransparentDialog) {
    init {
        setContentView(R.layout.dialog_rate_app)
        findViewById<View>(R.id.btnRate)!!.setOnClickListener { dismiss(); openStorePage(); onRated() }
        findViewById<View>(R.id.btnLater)!!.setOnClickListener { dismiss() }
    }

    fun showDialog() = show()

    private fun openStorePage() {
        // The market: link needs a store app to handle it; without one no activity is found, and
        // the web listing opens in its place.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    companion object {
        fun newInstance(activity: Activity, packageName: String, onRated: () -> Unit) =
            RateDialog(activity, packageName, onRated)
    }
}
