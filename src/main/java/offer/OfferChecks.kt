package offer

import android.content.Context
import prefs.PremiumPrefs

/** Offers (the discount dialog and the purchase banner) are for users billing last found unpaid. */
object OfferChecks {
    @JvmStatic
    fun canShowOffer(context: Context): Boolean = !PremiumPrefs.isPremium(context)
}
