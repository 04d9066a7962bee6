/*
 * The subclass supplies the product ids, comparison rows and outcome handlers, and this screen
 * supplies the layout and the billing listener. The listener hands over the subscription ids and
 * the in-app ids for querying. Its initialize wires the comparison list and both buy buttons. A
 * buy reads the product's details from BillingStore and starts the purchase flow with a callback
 * that decides between success and error.
 */
package com.lanbenix.billing.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lanbenix.billing.BillingStore
import com.lanbenix.billing.base.BaseBillingActivity
import com.lanbenix.billing.billing.BillingListener
import com.lanbenix.billing.billing.BillingManager
import com.solvenor.cartoonme.artphotoeditor.R

/**
 * The paywall: the comparison rows, and a buy button for the yearly and the weekly product.
 * A purchase counts only once billing reports one of this screen's products owned; only then
 * is the result RESULT_OK.
 */
abstract class YearlyPurchaseActivity : BaseBillingActivity() {
    abstract fun getSubscriptionProductIds(): List<String>

    abstract fun getInAppProductIds(): List<String>

    abstract fun getWeeklyProductId(): String

    abstract fun getYearlyProductId(): String

    abstract fun getComparisonItems(): List<ComparisonItem>

    abstract fun onPurchaseError(code: Int, message: String)

    abstract fun onPurchaseSuccess(billingResult: BillingResult, purchases: List<Purchase>?)

    override fun getContentView(): View = layoutInflater.inflate(R.layout.activity_purchase, null)

    override fun createBillingLifeCycle() = object : BillingListener {
        override fun getProductIds() = getSubscriptionProductIds()

        override fun getExtraProductIds() = getInAppProductIds()

        override fun initialize() {
            // Each !! throws if the inflated layout lacks that id.
            findViewById<RecyclerView>(R.id.rvComparison)!!.adapter = ComparisonAdapter(getComparisonItems())
            findViewById<View>(R.id.btnBuyYearly)!!.setOnClickListener { buy(getYearlyProductId()) }
            findViewById<View>(R.id.btnBuyWeekly)!!.setOnClickListener { buy(getWeeklyProductId()) }
            observeBillingState()
        }
    }

    private fun buy(productId: String) {
        val productDetails = BillingStore.getInstance().getProductDetail(productId)
        // A product whose details BillingStore does not hold is reported as ITEM_UNAVAILABLE, and
        // no flow starts.
        if (productDetails == null) {
            onPurchaseError(BillingResponseCode.ITEM_UNAVAILABLE, "$productId is not for sale")
            return
        }
        launchPurchaseFlow(productDetails, object : BillingManager.PurchaseFlowCallback {
            // A cancel calls neither handler and sets no result.
            override fun onFlowCanceled() {}

            override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
                // An OK response while isPurchased() is false falls to the error branch, which
                // then reports code OK with the flow's debug message.
                if (billingResult.responseCode == BillingResponseCode.OK && isPurchased()) {
                    // The result is set before onPurchaseSuccess runs, so a subclass that finishes
                    // there already returns RESULT_OK.
                    setResult(RESULT_OK)
                    onPurchaseSuccess(billingResult, purchases)
                } else {
                    onPurchaseError(billingResult.responseCode, billingResult.debugMessage)
                }
            }
        })
    }

    /**
     * Binds each ComparisonItem to one item_comparison row; the holders carry nothing, so each
     * bind looks its views up again.
     */
    private class ComparisonAdapter(private val items: List<ComparisonItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_comparison, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView
            view.findViewById<ImageView>(R.id.imgIcon)!!.setImageResource(item.iconRes)
            // A textRes of 0 shows empty text, since getString(0) would throw.
            view.findViewById<TextView>(R.id.tvText)!!.text =
                if (item.textRes == 0) "" else view.context.getString(item.textRes)
            // INVISIBLE, unlike GONE, keeps the check's space, so unchecked rows keep the same
            // layout.
            view.findViewById<View>(R.id.imgCheck)!!.visibility = if (item.checked) View.VISIBLE else View.INVISIBLE
        }
    }
}
