/*
 * Gives billing screens a base that builds a BillingManager in onCreate, attaches the subclass's
 * BillingListener and lets that listener initialize. Subclasses call observeBillingState to
 * connect, then query products, read prices and trial lengths, launch purchases and acknowledge
 * them through the manager. Ownership checks read the shared BillingStore, not the manager. Each
 * helper reaches the manager through a safe call, so before onCreate the getters and queries
 * return null, the checks return false and the actions do nothing.
 */
package com.lanbenix.billing.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanbenix.billing.BillingStore
import com.lanbenix.billing.billing.BillingListener
import com.lanbenix.billing.billing.BillingManager
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Period

abstract class BaseBillingActivity() : AppCompatActivity() {

    /**
     * Set once in onCreate and null until then.
     */
    protected var billingActivityLifeCycle: BillingManager? = null

    protected abstract fun getContentView(): View

    protected abstract fun createBillingLifeCycle(): BillingListener

    protected fun getProductDetailsLiveData(): LiveData<Map<String, ProductDetails>>? {
        return billingActivityLifeCycle?.getProductDetailsLiveData()
    }

    protected fun getPurchasesLiveData(): LiveData<List<Purchase>>? {
        return billingActivityLifeCycle?.getPurchasesLiveData()
    }

    /**
     * Reports whether any of this screen's products is owned, and false before a manager exists.
     */
    protected fun isPurchased(): Boolean {
        return hasPurchasedAny()
    }

    protected fun hasPurchasedAny(): Boolean {
        // Checks both the listener's main and extra product ids against the process-wide store,
        // and returns true at the first id found among owned purchases.
        billingActivityLifeCycle?.getListener()?.let {
            it.getProductIds().plus(it.getExtraProductIds()).forEach { product ->
                if (BillingStore.getInstance().hasPurchase(product)) return true
            }
        }
        return false
    }

    protected fun hasActivePurchases(): Boolean {
        // Reflects only the manager's readiness, not any stored purchase, and gives false when no
        // manager exists.
        return billingActivityLifeCycle?.isReady() ?: false
    }

    protected fun setLightStatusBar(isLightTextStatus: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // This assigns rather than ORs, so any earlier system UI flags are replaced by
        // layout-fullscreen alone.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // The light-status-bar flag exists from API 23 (M), so below that level the request is
        // ignored.
        if (isLightTextStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        // The listener must be set before getListener is read on the next line, or initialize
        // would not run.
        val billingManager = BillingManager(this, application)
        billingActivityLifeCycle = billingManager
        billingManager.setListener(createBillingLifeCycle())
        billingActivityLifeCycle?.getListener()?.initialize()
    }


    /**
     * Connects on the io scheduler and delivers results on the main thread: once connected,
     * onBillingSetupFinished runs. Errors reach an empty handler and are not reported.
     */
    protected fun observeBillingState() {
        // The Disposable passed to onSubscribe is not kept, so nothing here cancels the
        // subscription.
        billingActivityLifeCycle?.connect()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribeWith(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                    onBillingSetupFinished()
                }

                override fun onError(e: Throwable) {}
            })
    }

    /** Runs once billing is connected, owned purchases are restored and products are queried. */
    protected open fun onBillingSetupFinished() {}

    protected fun launchPurchaseFlow(productDetails: ProductDetails?, callback: BillingManager.PurchaseFlowCallback?) {
        // When a manager exists, productDetails!! is evaluated, so null details throw
        // NullPointerException; with no manager the whole call is skipped.
        billingActivityLifeCycle?.launchPurchaseFlow(productDetails!!, callback)
    }

    protected fun endConnection() {
        billingActivityLifeCycle?.disconnect()
    }

    protected fun acknowledgePurchases(purchases: List<Purchase?>?) {
        purchases?.let {
            // Completion and errors are both ignored, and a null list skips the call entirely.
            billingActivityLifeCycle?.acknowledgePurchases(it)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribeWith(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}
                })
        }
    }

    /**
     * Retrieves the free trial days for a given productDetails.
     * Supports API 26+ and uses threetenbp for lower versions.
     * @param productDetails The ProductDetails object
     * @return The number of free trial days
     */
    protected fun getFreeTrialDays(productDetails: ProductDetails?): Int {
        var freeTrialDays = 0
        if (productDetails == null) return 0
        val billingPeriod = billingActivityLifeCycle?.getSubscriptionBillingPeriod(productDetails)
        Log.d(TAG, "getFreeTrialDays: $billingPeriod")
        if (!TextUtils.isEmpty(billingPeriod)) {
            freeTrialDays = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Only the days field is read: "P7D" gives 7 and "P1W" gives 7 because weeks parse
                // into days, while "P1M" gives 0 because months stay in their own field. A string
                // that is not an ISO-8601 period throws DateTimeParseException.
                val period = Period.parse(billingPeriod)
                period.days
            } else {
                // Does the same parse through the threetenbp backport on devices below API 26.
                val period = org.threeten.bp.Period.parse(billingPeriod)
                period.days
            }
        }
        return freeTrialDays
    }


    protected fun getFreeTrialDaysById(productId: String): Int {
        // Reads details from the shared store, so an id that is not cached there gives 0; the rest
        // repeats the parsing in getFreeTrialDays.
        val productDetails = BillingStore.getInstance().getProductDetail(productId) ?: return 0
        var freeTrialDays = 0
        val billingPeriod = billingActivityLifeCycle?.getSubscriptionBillingPeriod(productDetails)
        Log.d(TAG, "getFreeTrialDays: $billingPeriod")
        if (!TextUtils.isEmpty(billingPeriod)) {
            freeTrialDays = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val period = Period.parse(billingPeriod)
                period.days
            } else {
                val period = org.threeten.bp.Period.parse(billingPeriod)
                period.days
            }
        }
        return freeTrialDays
    }


    protected fun getPendingPurchasesLiveData(): LiveData<List<Purchase>>? {
        // Serves the manager's getPurchasesFlow LiveData, or null before onCreate.
        return billingActivityLifeCycle?.getPurchasesFlow()
    }

    /**
     * Falls back to "Unavailable" for null details, for an in-app product without a one-time
     * offer, or when the manager yields no subscription price.
     */
    protected fun getPriceOf(productDetails: ProductDetails?): String = when {
        productDetails == null -> "Unavailable"
        productDetails.productType == BillingClient.ProductType.INAPP ->
            productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: "Unavailable"
        else ->
            billingActivityLifeCycle?.getFormattedPrice(productDetails) ?: "Unavailable"
    }


    protected fun queryProductDetails(productId: String, productType: String): Single<ProductDetails>?  {
        // Returns null, not an erroring Single, when no manager exists, so callers must handle
        // both outcomes.
        return billingActivityLifeCycle?.queryProductDetails(productId, productType)
    }

    protected fun queryProductDetailsList(productIds: List<String>, productType: String): Single<List<ProductDetails>>?  {
        return billingActivityLifeCycle?.queryProductDetailsList(productIds, productType)
    }

    companion object {
        private const val TAG = "BaseBillingActivity"
    }
}
