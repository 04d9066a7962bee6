/*
 * Builds a subscription purchase screen on YearlyPurchaseActivity, supplying the product IDs, the
 * comparison rows and the handlers for billing outcomes. A successful purchase sets the global
 * ad-blocking flag from isPurchased() and shows a toast. An error shows a dialog that the user
 * cannot cancel, and its OK button closes the screen. A back press closes the screen at once for
 * premium users; other users see an interstitial ad first.
 */
package com.solvenor.photoediter.ui.purchase

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import billing.isPremium
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lanbenix.adsmodule.AdUnitIds
import com.lanbenix.adsmodule.FullScreenAdManager
import com.lanbenix.billing.ui.ComparisonItem
import com.lanbenix.billing.ui.YearlyPurchaseActivity
import com.solvenor.cartoonme.artphotoeditor.R

class PurchaseActivity : YearlyPurchaseActivity() {
    /**
     * These are the subscription IDs the base class works with; the weekly and yearly IDs returned
     * further down are two of them.
     */
    override fun getSubscriptionProductIds(): List<String> {
        return listOf(
            "premium_weekly",
            "premium_weekly_9",
            "premium_weekly_14",
            "premium_monthly",
            "premium_yearly",
            "premium_yearly_39",
            "pro_yearly_discount",
            "pro_yearly_discount_19"
        )
    }

    override fun getComparisonItems(): List<ComparisonItem> {
        return listOf(
            ComparisonItem(0,0,false),
           ComparisonItem(R.drawable.ic_compare_1, R.string.text_compare_1, true),
           ComparisonItem(R.drawable.ic_compare_2, R.string.text_compare_2, false),
           ComparisonItem(R.drawable.ic_compare_3, R.string.text_compare_3, false),
           ComparisonItem(R.drawable.ic_compare_4, R.string.text_compare_4, false),
           ComparisonItem(R.drawable.ic_compare_5, R.string.text_compare_5, false)
        )
    }

    override fun onBillingSetupFinished() {
    }

    /**
     * The code and message are not used, so every billing error shows the same dialog.
     */
    override fun onPurchaseError(code: Int, message: String) {
        showErrorDialog()
    }

    override fun onPurchaseSuccess(billingResult: BillingResult, purchases: List<Purchase>?) {
        // The flag is assigned rather than combined with its old value, so a false result from
        // isPurchased() (nothing owned) clears it.
        AdUnitIds.adsBlocked = isPurchased()
        Toast
            .makeText(
                this,
                getString(R.string.you_have_successfully_purchased_the_subscription),
                Toast.LENGTH_SHORT
            )
            .show()
    }

    private fun showErrorDialog() {
        // Because the dialog is not cancelable, it closes only through OK, and OK finishes the
        // activity.
        AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            .setCancelable(false)
            .setTitle(R.string.purchase_error)
            .setMessage(R.string.purchase_error_note)
            .setPositiveButton(
                android.R.string.ok
            ) { dialog: DialogInterface?, which: Int -> onErrorDialogOk(this, dialog, which) }
            .create()
            .show()
    }

    /**
     * The single one-time product, kept apart from the subscription list.
     */
    override fun getInAppProductIds(): List<String> = listOf("premium")

    /**
     * Both this and the yearly ID below are entries of getSubscriptionProductIds.
     */
    override fun getWeeklyProductId(): String {
        return "premium_weekly_14"
    }

    override fun getYearlyProductId(): String {
        return "premium_yearly_39"
    }

    private fun onErrorDialogOk(activity: PurchaseActivity, dialog: DialogInterface?, which: Int) {
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // when the activity is destroyed. It is enabled from the start (true), so it takes over
        // every back press.
        onBackPressedDispatcher
            .addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // A non-premium user leaves only through the ad's completion callback, so
                        // the screen stays open until FullScreenAdManager calls it.
                        if (this@PurchaseActivity.isPremium()) {
                            finish()
                        } else {
                            FullScreenAdManager
                                .getInstance()
                                .showInterstitialAd(this@PurchaseActivity) { finishAfterAd(this@PurchaseActivity) }
                        }
                    }

                    private fun finishAfterAd(activity: PurchaseActivity) {
                        activity.finish()
                    }
                })
    }
}
