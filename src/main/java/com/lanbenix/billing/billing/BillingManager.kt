package com.lanbenix.billing.billing

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * One screen's view of the shared BillingLifecycle: connect() attaches the lifecycle to the
 * screen, which builds and connects the client, and the screen's BillingListener names the
 * products to query.
 */
class BillingManager(private val activity: AppCompatActivity, app: Application) {
    private val billing = BillingLifecycle.getInstance(app)
    private var listener: BillingListener? = null
    // The callback of the purchase flow under way; a restore result arriving without one is not
    // a flow's outcome.
    private var flowCallback: PurchaseFlowCallback? = null

    init {
        billing.purchaseResult.observe(activity) { response ->
            val callback = flowCallback ?: return@observe
            flowCallback = null
            if (response.billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
                callback.onFlowCanceled()
            } else {
                callback.onPurchasesUpdated(response.billingResult, response.purchases)
            }
        }
    }

    fun setListener(listener: BillingListener) {
        this.listener = listener
    }

    fun getListener(): BillingListener? = listener

    fun getProductDetailsLiveData(): LiveData<Map<String, ProductDetails>> = billing.productDetailsMap

    fun getPurchasesLiveData(): LiveData<List<Purchase>> = billing.ownedPurchases

    fun getPurchasesFlow(): LiveData<List<Purchase>> = billing.activePurchases

    fun isReady(): Boolean = billing.isReady()

    /**
     * Completes once the owned purchases are restored and the listener's products are queried;
     * fails when setup fails. Runs on the main thread, which LiveData and Lifecycle require.
     */
    fun connect(): Completable = Completable.create { emitter ->
        billing.reconnectEvent.observe(activity) { emitter.onComplete() }
        billing.billingError.observe(activity) {
            if (it.responseCode != BillingResponseCode.OK) {
                emitter.tryOnError(Throwable("${it.responseCode}: ${it.debugMessage}"))
            }
        }
        activity.lifecycle.addObserver(billing)
    }.subscribeOn(AndroidSchedulers.mainThread()).andThen(Completable.defer {
        listener?.let { billing.queryProductDetails(it.getExtraProductIds(), it.getProductIds()) }
            ?: Completable.complete()
    })

    fun disconnect() {
        activity.lifecycle.removeObserver(billing)
        billing.onDestroy(activity)
    }

    fun launchPurchaseFlow(productDetails: ProductDetails, callback: PurchaseFlowCallback?) {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        flowCallback = callback
        billing.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
    }

    fun acknowledgePurchases(purchases: List<Purchase?>): Completable =
        billing.acknowledgePurchases(purchases.filterNotNull(), true)

    /** The ISO period of the first pricing phase of the first offer: a free trial's, if any. */
    fun getSubscriptionBillingPeriod(productDetails: ProductDetails): String? =
        pricingPhases(productDetails)?.firstOrNull()?.billingPeriod

    /** The recurring price: the last pricing phase of the first offer. */
    fun getFormattedPrice(productDetails: ProductDetails): String? =
        pricingPhases(productDetails)?.lastOrNull()?.formattedPrice

    private fun pricingPhases(productDetails: ProductDetails) =
        productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList

    fun queryProductDetails(productId: String, productType: String): Single<ProductDetails> =
        billing.queryProductDetail(productId, productType)

    fun queryProductDetailsList(productIds: List<String>, productType: String): Single<List<ProductDetails>> =
        billing.queryProductDetailsList(productIds, productType)

    interface PurchaseFlowCallback {
        fun onFlowCanceled()

        fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
    }
}
