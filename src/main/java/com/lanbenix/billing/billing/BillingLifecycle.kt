/*
 * Keeps one shared Google Play Billing connection for the app and turns its callbacks into
 * LiveData state. A lifecycle owner's onCreate builds the BillingClient, and the first connect
 * attempt runs through the main-looper retry handler, whose delay doubles after each schedule
 * until setup succeeds. A successful setup restores owned purchases: in-app and subscription
 * queries are zipped, split by state into BillingStore, and purchased items are acknowledged
 * before ownedPurchases, purchases and purchaseResult are published. Purchases made through
 * launchBillingFlow come back via onPurchasesUpdated and take the same path, while product details
 * are fetched with RxJava Singles and cached in both productDetailsMap and BillingStore.
 */
package com.lanbenix.billing.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.lanbenix.billing.BillingStore
import com.lanbenix.billing.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * One object acts as lifecycle observer, purchase listener and connection listener, so the
 * BillingClient built in startConnection reports both purchase updates and connection changes back
 * here.
 */
class BillingLifecycle
    constructor(app: Application) :
    DefaultLifecycleObserver,
    PurchasesUpdatedListener,
    BillingClientStateListener{

    // Set together with ownedPurchases whenever the acknowledged list differs from the previous
    // one, but delivered as a SingleLiveEvent.
    var purchases: SingleLiveEvent<List<Purchase>> = SingleLiveEvent()
    // Carries the outcome of a purchase flow or a restore, always paired with the BillingResult
    // that produced it.
    val purchaseResult = SingleLiveEvent<PurchaseUpdateResponse>()
    // Holds acknowledged purchases in PURCHASED state; it is also the baseline samePurchases
    // compares against to skip republishing.
    val ownedPurchases = MutableLiveData<List<Purchase>>()
    // Holds BillingStore's pending purchases, refreshed each time processPurchases runs.
    val activePurchases = MutableLiveData<List<Purchase>>()
    // Receives setup failures, and after a restore the restore's own result, which may be OK.
    val billingError = SingleLiveEvent<BillingResult>()
    val disconnectEvent = SingleLiveEvent<Void>()
    // Fires once owned purchases have been restored after a (re)connect.
    val reconnectEvent = SingleLiveEvent<Unit>()

    var restoreFailed: Boolean = false
    // Starts true; only a failed setup clears it, and any finished restore sets it back.
    var billingAvailable: Boolean = true
        private set
    // Stays -1 until the first onBillingSetupFinished call stores the real response code.
    var setupResponseCode: Int = -1
        private set
    // Null until startConnection runs, so every billingClient?. call made before onCreate is
    // skipped.
    private var billingClient: BillingClient? = null
    // Holds product-detail query subscriptions; cleared in onDestroy to cancel them.
    val disposables = CompositeDisposable()
    // Maps productId to details; a duplicated id keeps the last entry seen.
    val productDetailsMap = MutableLiveData<Map<String, ProductDetails>>()
    val app: Application
    // Current backoff delay in milliseconds; doubled by scheduleRetry and reset by a successful
    // setup.
    private var retryDelay = INITIAL_RETRY_DELAY_MS

    companion object {
        private const val TAG = "BillingLifecycle"
        private const val INITIAL_RETRY_DELAY_MS: Long = 1000 // 1 second
        /**
         * Shared main-looper Handler, so delayed reconnects run on the main thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Cap for retryDelay: 15 * 60 * 1000 = 900000 ms.
         */
        private const val MAX_RETRY_DELAY_MS: Long = 15 * 60 * 1000 // 15 minutes
        // For Singleton instantiation
        @Volatile private var instance: BillingLifecycle? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized keeps two threads that both saw null from building
         * two clients. An Application passed on later calls is ignored.
         */
        fun getInstance(app: Application) =
            instance ?: synchronized(this) {
                instance ?: BillingLifecycle(app).also { instance = it }
            }
    }

    init {
        this.app = app
    }

    // Billing Client lifecycle methods.

    /**
     * Called when the observer falls to the [Lifecycle.State.CREATED] state.
     * In this method, we create the [BillingClient].
     */
    override fun onCreate(owner: LifecycleOwner) {
        // Create a new BillingClient in onCreate().
        startConnection()
    }

    /**
     * Called when the observer falls to the [Lifecycle.State.DESTROYED] state.
     * In this method, we destroy the [BillingClient].
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Disposing here cancels product-detail queries still in flight, so their observers stop
        // receiving results.
        disposables.clear()
        billingClient?.let { client ->
            if (client.isReady) {
                // endConnection is only called on a ready client; a client still waiting for a
                // retry is left as is.
                client.endConnection()
            }
        }
    }

    fun isReady(): Boolean = billingClient?.isReady == true

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected, thread: ${Thread.currentThread()}")
        disconnectEvent.clearValue()
        // Reconnects with the current backoff delay; retryDelay is not reset here, so repeated
        // disconnects wait longer each time until a setup succeeds.
        scheduleRetry()
    }

    // Exponential backoff retry logic
    fun scheduleRetry() {
        // The posted check runs later on the main thread; if setup finished in the meantime, the
        // client is ready and no new connect starts. Delays grow 1000, 2000, 4000 ms and so on;
        // after 512000 the doubled 1024000 is capped to 900000, and every later retry waits 900000
        // until onBillingSetupFinished resets it.
        handler.postDelayed({
            if (billingClient?.isReady == false) {
                billingClient?.startConnection(this)
            }
        }, retryDelay)

        // Increase the delay for the next retry, with a cap
        retryDelay = (retryDelay * 2).coerceAtMost(MAX_RETRY_DELAY_MS)
    }

    // Consumes every purchase currently in ownedPurchases; consume results are ignored and the
    // Completable finishes as soon as all requests have been issued.
    fun consumePurchasesCompletable() = Completable.create { emitter ->
        ownedPurchases.value?.let { purchases ->
            for (purchase in purchases) {
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                billingClient?.consumeAsync(consumeParams) { _, _ -> }
            }
        }

        emitter.onComplete()
    }

    // Same as the overload above, but for a list supplied by the caller.
    fun consumePurchasesCompletable(purchases: List<Purchase>) = Completable.create { emitter ->
        for (purchase in purchases) {
            if (purchase != null) {
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                billingClient?.consumeAsync(consumeParams) { _, _ -> }
            }
        }

        emitter.onComplete()
    }

    private fun startConnection() {
        // A fresh client replaces any previous one each time this runs.
        billingClient = BillingClient.newBuilder(app)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // No direct connect call is made here: the first attempt starts after
        // INITIAL_RETRY_DELAY_MS via scheduleRetry, which also doubles the delay to 2000 ms for
        // the next try.
        scheduleRetry()
    }

    private fun processPurchases(purchases: List<Purchase>, fromPurchaseUpdate: Boolean): Completable {
        // A restore delivers the full set, so the stored pending and history lists are cleared
        // first and rebuilt; a purchase update only adds to them.
        if (!fromPurchaseUpdate) {
            BillingStore.getInstance().clearPendingPurchases()
            BillingStore.getInstance().clearHistoryPurchases()
        }
        val purchasedList = mutableListOf<Purchase>()
        val pendingList = mutableListOf<Purchase>()
        // Example: PURCHASED, PENDING and UNSPECIFIED_STATE yield one purchase to acknowledge, one
        // pending entry and one history entry.
        purchases.forEach { purchase ->
            when(purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> purchasedList.add(purchase)
                Purchase.PurchaseState.PENDING -> {
                    pendingList.add(purchase)
                    BillingStore.getInstance().addPendingPurchase(purchase)
                }
                else -> BillingStore.getInstance().addHistoryPurchases(purchase)
            }
        }
        // Published from the store rather than from pendingList, so after an update it also
        // includes pending purchases kept from earlier calls.
        activePurchases.value = BillingStore.getInstance().pendingPurchases
        // Only PURCHASED items go on to acknowledgement; the returned Completable publishes the
        // results once it completes.
        return acknowledgePurchases(purchasedList, fromPurchaseUpdate)
    }

    private fun samePurchases(
        newPurchaseList: List<Purchase>?,
        oldPurchaseList: List<Purchase>?
    ): Boolean {
        // Two nulls count as equal; one null counts as different.
        if (newPurchaseList == null && oldPurchaseList == null) return true
        if (newPurchaseList == null) return false
        if (oldPurchaseList == null) return false

        // Both sides are ordered by purchaseTime because acknowledgements finish in any order, so
        // equal lists in different order still compare equal. Items are matched with Purchase's
        // own equals.
        val sortedNew = newPurchaseList.sortedBy { it.purchaseTime }
        val sortedOld = oldPurchaseList.sortedBy { it.purchaseTime }

        return sortedNew == sortedOld
    }

    fun acknowledgePurchases(purchases: List<Purchase>, fromPurchaseUpdate: Boolean): Completable {
        val acknowledgedPurchases = mutableListOf<Purchase>()
        val singleList = mutableListOf<Single<Purchase>>()
        for (purchase in purchases) {
            singleList.add(acknowledgeSingle(purchase))
        }

        // Each acknowledgement is retried twice, so up to three attempts, and a final failure
        // becomes an empty stream; a failing purchase therefore only drops out of the result
        // instead of failing the whole merge. An empty input completes at once with an empty list.
        return Observable.merge(
            singleList.map {
                it.toObservable()
                    .retry(2)
                    .onErrorResumeWith(Observable.empty())
            })
            .doOnNext { acknowledgedPurchases.add(it) }
            .doOnError { Log.d(TAG, "onError: ${it.message}") }
            .doOnComplete {
                // On the restore path the acknowledged list replaces the store's purchases. On the
                // update path it is added, and the store's full list is published. Nothing is
                // published when the list equals ownedPurchases.
                if (!fromPurchaseUpdate) {
                    BillingStore.getInstance().setPurchases(acknowledgedPurchases)
                    if (!samePurchases(ownedPurchases.value, acknowledgedPurchases)) {
                        ownedPurchases.value = acknowledgedPurchases
                        this.purchases.value = acknowledgedPurchases
                    }
                } else {
                    BillingStore.getInstance().addPurchases(acknowledgedPurchases)
                    if (!samePurchases(ownedPurchases.value, acknowledgedPurchases)) {
                        ownedPurchases.value = BillingStore.getInstance().purchases
                        this.purchases.value = BillingStore.getInstance().purchases
                    }
                }
            }
            .ignoreElements()
    }

    // Queries both product types in parallel and waits for both; mergePurchaseResults decides how
    // the two result codes become one.
    private fun zipPurchases() = Single.zip(
        queryPurchasesSingle(BillingClient.ProductType.INAPP),
        queryPurchasesSingle(BillingClient.ProductType.SUBS)
    ) { inAppResult, subsResult ->
        mergePurchaseResults(inAppResult, subsResult)
    }

    // An already acknowledged purchase succeeds at once with no request; otherwise only an OK
    // response succeeds, and any other code errors with "code: message", so the retry in
    // acknowledgePurchases sends the request again.
    private fun acknowledgeSingle(purchase: Purchase) = Single.create<Purchase> { emitter ->
        if (purchase.isAcknowledged) emitter.onSuccess(purchase)
        else {
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient?.acknowledgePurchase(acknowledgeParams) {
                if (it.responseCode == BillingResponseCode.OK) emitter.onSuccess(purchase)
                else emitter.onError(Throwable("${it.responseCode}: ${it.debugMessage}"))
            }
        }
    }

    private fun mergePurchaseResults(
        inAppResult: Pair<BillingResult, List<Purchase>>,
        subsResult: Pair<BillingResult, List<Purchase>>
    ): Pair<BillingResult, List<Purchase>> {
        // Combine purchases from both results
        val combinedPurchases = mutableListOf<Purchase>()
        // In-app purchases come first, then subscriptions; the returned BillingResult is the
        // subscription query's, so an in-app error code is not carried forward. Example: 2 in-app
        // plus 1 subscription give 3 purchases with the subscription result.
        combinedPurchases.addAll(inAppResult.second)
        combinedPurchases.addAll(subsResult.second)

        // Return a new Pair containing the combined purchases list
        return Pair(subsResult.first, combinedPurchases)
    }

    fun queryProductDetails(
        oneTimeProducts: List<String>,
        subscriptionProducts: List<String>
    ): Completable {

        return Completable.create { emitter ->
            val tmpList: MutableList<ProductDetails> = mutableListOf()
            // Both Singles run concurrently; merge emits each list as it arrives, and an error
            // from either one ends the stream.
            val zipObservable = Observable.merge(queryInAppProductDetails(oneTimeProducts).toObservable(), querySubsProductDetails(subscriptionProducts).toObservable())
            // The upstream disposable goes into disposables, so onDestroy can cancel the query.
            zipObservable
                .doOnSubscribe { disposables.add(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(object: Observer<List<ProductDetails>> {
                    // Left empty; disposal is handled through doOnSubscribe above.
                    override fun onSubscribe(d: Disposable) {
                    }
                    override fun onNext(t: List<ProductDetails>) {
                        // observeOn with delayError true delivers any list already received before
                        // an error, so tmpList can be partly filled when onError runs.
                        tmpList.addAll(t)
                    }
                    override fun onComplete() {
                        // Keyed by productId; if the same id came back in both lists, the later
                        // one overwrites it.
                        val productDetailsList = mutableMapOf<String, ProductDetails>()
                        tmpList.forEach { productDetails ->
                            productDetailsList[productDetails.productId] = productDetails
                        }
                        productDetailsMap.value = productDetailsList
                        BillingStore.getInstance().putProductDetails(tmpList)
                        emitter.onComplete()
                    }
                    override fun onError(e: Throwable) {
                        // Partial results are still published and cached before the error is
                        // passed on, so a failing query does not hide details that already
                        // arrived.
                        val productDetailsList = mutableMapOf<String, ProductDetails>()
                        tmpList.forEach { productDetails ->
                            productDetailsList[productDetails.productId] = productDetails
                        }
                        productDetailsMap.value = productDetailsList
                        BillingStore.getInstance().putProductDetails(tmpList)
                        emitter.onError(e)
                    }
                })
        }
    }

    // Asks for one id of the given type; an OK response with no details still counts as an error.
    // The first detail is emitted and also stored in BillingStore.
    fun queryProductDetail(productId: String, productType: String) = Single.create<ProductDetails>{ emitter ->
        requestProductDetails(listOf(productId), productType, ProductDetailsResponseListener { billingResult, productDetailsList ->
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    if (productDetailsList.isEmpty()) emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
                    else {
                        emitter.onSuccess(productDetailsList[0])
                        BillingStore.getInstance().putProductDetail(productDetailsList[0])
                    }
                }
                else -> emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
            }
        })
    }

    // Unlike queryProductDetail, an empty list under OK is emitted as success, and the store is
    // updated even when the subscriber has already disposed.
    fun queryProductDetailsList(productIds: List<String>, productType: String) = Single.create<List<ProductDetails>>{ emitter ->
        requestProductDetails(productIds, productType, ProductDetailsResponseListener { billingResult, productDetailsList ->
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    if (!emitter.isDisposed) emitter.onSuccess(productDetailsList)
                    BillingStore.getInstance().putProductDetails(productDetailsList)
                }
                else -> if (!emitter.isDisposed) emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
            }
        })
    }

    // Every id gets the same productType, so one call cannot mix in-app and subscription products;
    // callers split ids by type.
    private fun requestProductDetails(products: List<String>, productType: String, listener: ProductDetailsResponseListener) {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (product in products) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(productType)
                    .build())
        }
        val productDetailsQueryParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        // With no client yet, no query is sent and the listener is never called.
        billingClient?.queryProductDetailsAsync(
            productDetailsQueryParams,
            listener)
    }

    // Used by queryProductDetails; checks isDisposed so a cancelled query drops its late callback.
    private fun queryInAppProductDetails(productSku: List<String>) = Single.create<List<ProductDetails>>{ emitter ->
        requestProductDetails(productSku, BillingClient.ProductType.INAPP, ProductDetailsResponseListener { billingResult, productDetailsList ->
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> if (!emitter.isDisposed) emitter.onSuccess(productDetailsList)
                else -> if (!emitter.isDisposed) emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
            }
        })
    }

    // Subscription twin of queryInAppProductDetails, differing only in ProductType.SUBS.
    private fun querySubsProductDetails(productSku: List<String>) = Single.create<List<ProductDetails>>{ emitter ->
        requestProductDetails(productSku, BillingClient.ProductType.SUBS, ProductDetailsResponseListener { billingResult, productDetailsList ->
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> if (!emitter.isDisposed) emitter.onSuccess(productDetailsList)
                else -> if (!emitter.isDisposed) emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
            }
        })
    }

    // Always succeeds, carrying the BillingResult alongside the list, so a failed query reaches
    // zipPurchases as a result code instead of an error.
    private fun queryPurchasesSingle(productType: String) = Single.create<Pair<BillingResult, List<Purchase>>> { emitter ->
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()

        billingClient?.queryPurchasesAsync(
            queryPurchasesParams
        ) { billingResult, purchasesList ->
            emitter.onSuccess(Pair(billingResult, purchasesList))
        }
    }

    /**
     * Check if subscriptions are supported for current client.
     * Schedules a reconnect when the service is disconnected.
     */
    fun isSubscriptionSupported2(): Boolean {
        // A null client gives a null code, which falls into the else branch and returns false.
        val billingResult = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        var succeeded = false
        when (billingResult?.responseCode) {
            // Triggers a reconnect with the current backoff delay, which scheduleRetry then
            // doubles; the method still returns false.
            BillingResponseCode.SERVICE_DISCONNECTED -> scheduleRetry()
            BillingResponseCode.OK -> succeeded = true
            else -> Log.w(TAG, "isSubscriptionSupported() error: \${billingResult.debugMessage}")
        }
        return succeeded
    }

    /**
     * This is the callback for when connection to the Google Play Billing client has changed.
     *
     * On success the retry delay is reset and the owned purchases are restored;
     * otherwise billing is marked as unavailable and the error is published.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The raw code is kept in setupResponseCode for callers, whatever the outcome.
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $responseCode $debugMessage  thread: " + Thread.currentThread())
        setupResponseCode = responseCode
        when (responseCode) {
            BillingResponseCode.OK -> {
                // After this reset, the next disconnect starts again at 1000 ms.
                retryDelay = INITIAL_RETRY_DELAY_MS
                restorePurchases()
            }
            else -> {
                billingAvailable = false
                billingError.value = billingResult
                restoreFailed = true
            }
        }
    }

    /**
     * This method can be used to start a purchase flow with Google Play.
     *
     * Connection flow:
     * 1. Check whether billing client is ready.
     * 2. If not, log an error (means [startConnection] was not called before this method).
     * 3. Start purchase flow by calling [BillingClient.launchBillingFlow].
     * 4. Results are then processed in [onPurchasesUpdated].
     *
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        // Nothing happens when no client exists yet.
        billingClient?.let { client ->
            if (!client.isReady) {
                Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
            }
            client.launchBillingFlow(activity, params)
        }
    }

    /**
     * This method receives all purchase events.
     *
     * It executes when launchBillingFlow gets done with user payment. Successful purchases
     * are processed and acknowledged before the result is published.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // User cancellations and other failures skip processing and are published directly with
        // whatever list arrived.
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // An OK result with no list is published as a response with null purchases.
                if (purchases == null) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list, thread: ${Thread.currentThread()}")
                    purchaseResult.value = PurchaseUpdateResponse(billingResult, null)
                }
                else {
                    // fromPurchaseUpdate is true, so store entries are added rather than replaced;
                    // the response is published only after acknowledgement, on both completion and
                    // error.
                    processPurchases(purchases, true).subscribe(object: CompletableObserver {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onComplete() {
                            purchaseResult.value = PurchaseUpdateResponse(billingResult, purchases)
                        }

                        override fun onError(e: Throwable) {
                            purchaseResult.value = PurchaseUpdateResponse(billingResult, purchases)
                        }
                    })
                }
            }
            else -> purchaseResult.value = PurchaseUpdateResponse(billingResult, purchases)
        }
    }

    /**
     * Queries the in-app and subscription purchases and processes them.
     */
    fun restorePurchases() {
        // Runs after a successful setup; both product types are queried, then processed with
        // fromPurchaseUpdate false, so BillingStore is rebuilt from this result.
        zipPurchases()
            .subscribe(object: SingleObserver<Pair<BillingResult, List<Purchase>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: Pair<BillingResult, List<Purchase>>) {
                    val result = t.first
                    val purchases = t.second
                    // The response is published after acknowledgement whether or not processing
                    // failed; billingError is also set to the restore's result, even when that
                    // result is OK.
                    processPurchases(purchases, false).subscribe(object: CompletableObserver{
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onComplete() {
                            reconnectEvent.value = Unit
                            billingAvailable = true
                            purchaseResult.value = PurchaseUpdateResponse(result, purchases)
                            billingError.value = result
                            restoreFailed = true
                        }

                        override fun onError(e: Throwable) {
                            reconnectEvent.value = Unit
                            billingAvailable = true
                            purchaseResult.value = PurchaseUpdateResponse(result, purchases)
                            billingError.value = result
                            restoreFailed = true
                        }
                    })
                }

                // If the combined query itself fails, a generic ERROR result is published and
                // purchaseResult is left untouched.
                override fun onError(e: Throwable) {
                    val errorResult = BillingResult.newBuilder()
                        .setResponseCode(BillingResponseCode.ERROR)
                        .build()
                    reconnectEvent.value = Unit
                    billingAvailable = true
                    billingError.value = errorResult
                    restoreFailed = true
                }
            })
    }
}
