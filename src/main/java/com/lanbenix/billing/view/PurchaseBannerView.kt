package com.lanbenix.billing.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solvenor.cartoonme.artphotoeditor.R

/**
 * The purchase banner placed in container. Its close button fades it out over fadeMillis, takes
 * it out of container and runs onDismiss.
 */
class PurchaseBannerView(
    activity: Activity,
    private val container: ViewGroup,
    private val fadeMillis: Int,
    private val onDismiss: () -> Unit
) : FrameLayout(activity) {
    init {
        LayoutInflater.from(activity).inflate(R.layout.view_purchase_banner, this, true)
        findViewById<View>(R.id.btnBannerClose)!!.setOnClickListener {
            animate().alpha(0f).setDuration(fadeMillis.toLong()).withEndAction {
                container.removeView(this)
                onDismiss()
            }
        }
    }
}
