package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

/** Test side of the Play Billing stand-in: the only way to make its store own a purchase. */
public final class StoreForTests {
    private StoreForTests() {
    }

    /** Records productId as bought and not yet acknowledged. */
    public static void own(String productType, String productId) throws Exception {
        BillingClient.owned.computeIfAbsent(productType, type -> new ArrayList<>()).add(new Purchase(
                "{\"productIds\":[\"" + productId + "\"],\"purchaseState\":" + Purchase.PurchaseState.PURCHASED
                        + ",\"purchaseToken\":\"token-" + productId + "\"}", ""));
    }

    /** Details a test hands to the app as if the store had offered the product. */
    public static ProductDetails product(String productId) {
        return new ProductDetails(productId, BillingClient.ProductType.SUBS, null, Collections.emptyList());
    }

    public static void reset() {
        BillingClient.owned.clear();
    }
}
