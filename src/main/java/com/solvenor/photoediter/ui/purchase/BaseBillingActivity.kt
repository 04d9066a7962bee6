package com.solvenor.photoediter.ui.purchase

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import billing.isPremium as ownsPremium
import com.android.billingclient.api.ProductDetails
import com.lanbenix.billing.billing.BillingListener
import com.lanbenix.billing.state.BillingEvent
import com.lanbenix.billing.base.BaseBillingActivity as LibraryBillingActivity
import com.solvenor.photoediter.App

/**
 * The app's billing screens. They query the discount offer their discount dialog sells, and
 * call observeBillingState themselves; onBillingSetupFinished is their billing-ready hook.
 */
abstract class BaseBillingActivity : LibraryBillingActivity() {
    override fun createBillingLifeCycle(): BillingListener = object : BillingListener {
        override fun getProductIds() = listOf(DISCOUNT_PRODUCT_ID)

        override fun getExtraProductIds() = listOf(IN_APP_PRODUCT_ID)

        override fun initialize() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // App.adsPaused is the unlock flag the filter and style strips read: it follows ownership.
        getPurchasesLiveData()?.observe(this) { App.getInstance().adsPaused = isPremium() }
    }

    fun isPremium(): Boolean = ownsPremium()

    fun getProductDetailsMap(): LiveData<Map<String, ProductDetails>> = getProductDetailsLiveData()!!

    fun getBillingState(): LiveData<BillingEvent> = getPurchasesLiveData()!!.map { BillingEvent(it.isNotEmpty()) }

    companion object {
        private const val DISCOUNT_PRODUCT_ID = "pro_yearly_discount_19"
        private const val IN_APP_PRODUCT_ID = "premium"
    }
}
