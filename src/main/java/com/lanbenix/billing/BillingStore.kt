/*
 * Caches Play Billing product details by key and keeps three purchase lists (owned, pending,
 * history) in one process-wide instance from getInstance. The set* methods replace a list's
 * contents, while the add* methods append and so keep duplicates. The has* checks scan a list for
 * any purchase whose products include the id, so a purchase with several products counts for each
 * of them. Only instance creation is synchronized.
 */
package com.lanbenix.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class BillingStore {
    private var productDetails: MutableMap<String, ProductDetails> = HashMap()
    val purchases: MutableList<Purchase> = ArrayList()
    val pendingPurchases: MutableList<Purchase> = ArrayList()
    val historyPurchases: MutableList<Purchase> = ArrayList()

    fun addPendingPurchase(purchase: Purchase) = pendingPurchases.add(purchase)

    fun putProductDetail(productDetail: ProductDetails) {
        productDetails.put(productDetail.productId, productDetail)
    }

    fun putProductDetailByKey(key: String, productDetail: ProductDetails) {
        productDetails.put(key, productDetail)
    }

    fun putProductDetails(data: List<ProductDetails>) {
        data.forEach { putProductDetail(it) }
    }

    fun addPurchase(purchase: Purchase) = purchases.add(purchase)

    fun addPurchases(data: List<Purchase>) = purchases.addAll(data)

    fun addHistoryPurchases(vararg data: Purchase) {
        historyPurchases.addAll(data)
    }

    fun clearPendingPurchases() = pendingPurchases.clear()

    fun clearHistoryPurchases() = historyPurchases.clear()

    fun getProductDetail(productId: String): ProductDetails? = productDetails[productId]

    fun hasPendingPurchase(productId: String): Boolean =
        pendingPurchases.any { it.products.contains(productId) }

    fun hasPurchase(productId: String): Boolean =
        purchases.any { it.products.contains(productId) }

    fun setPendingPurchases(data: List<Purchase>) {
        pendingPurchases.clear()
        pendingPurchases.addAll(data)
    }

    /**
     * Returns the passed map itself, viewed as a MutableMap; no entries are copied, so edits to
     * the result change the caller's map.
     */
    fun copyProductDetails(productDetails: Map<String, ProductDetails>): MutableMap<String, ProductDetails> =
        productDetails as MutableMap<String, ProductDetails>

    fun setPurchases(data: List<Purchase>) {
        purchases.clear()
        purchases.addAll(data)
    }

    fun setHistoryPurchases(data: List<Purchase>) {
        historyPurchases.clear()
        historyPurchases.addAll(data)
    }

    companion object {
        @Volatile
        private var instance: BillingStore? = null

        @JvmStatic
        fun getInstance(): BillingStore {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check keeps two threads that both saw null from each building one.
            if (null == instance) {
                synchronized(BillingStore::class.java) {
                    if (null == instance) {
                        instance = BillingStore()
                    }
                }
            }
            return instance!!
        }
    }
}
