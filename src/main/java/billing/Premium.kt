package billing

import android.app.Activity
import com.lanbenix.billing.BillingStore

/** Premium is ownership: true only while BillingStore holds a purchase that billing reported owned. */
fun Activity.isPremium(): Boolean = BillingStore.getInstance().purchases.isNotEmpty()
