package com.lanbenix.billing.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.solvenor.cartoonme.artphotoeditor.R

/** The discount offer for productId: Buy runs onBuy, Later runs onLater; either closes it. */
class DiscountDialog(
    activity: Activity,
    val productId: String,
    onBuy: () -> Unit,
    onLater: () -> Unit
) : Dialog(activity, R.style.TransparentDialog) {
    init {
        setContentView(R.layout.dialog_discount)
        findViewById<View>(R.id.btnBuy)!!.setOnClickListener { dismiss(); onBuy() }
        findViewById<View>(R.id.btnLater)!!.setOnClickListener { dismiss(); onLater() }
    }
}
