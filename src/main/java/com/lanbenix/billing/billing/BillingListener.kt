package com.lanbenix.billing.billing

/**
 * What a billing screen tells its BillingManager: the subscription ids and the one-time (extra)
 * ids whose details are queried once billing is connected, and the screen's own start, run once
 * the manager exists.
 */
interface BillingListener {
    fun getProductIds(): List<String>

    fun getExtraProductIds(): List<String>

    fun initialize()
}
