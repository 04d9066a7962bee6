package com.lanbenix.billing.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** The outcome of a purchase flow or a restore, with the purchases it reported. */
data class PurchaseUpdateResponse(val billingResult: BillingResult, val purchases: List<Purchase>?)
