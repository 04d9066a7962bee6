package com.lanbenix.billing

import androidx.lifecycle.Observer
import com.android.billingclient.api.ProductDetails

/** Keeps BillingStore holding every product a screen has seen details for. */
object ProductDetailsObserver : Observer<Map<String, ProductDetails>> {
    override fun onChanged(value: Map<String, ProductDetails>) {
        BillingStore.getInstance().putProductDetails(value.values.toList())
    }
}
