package prefs

import android.content.Context

/** The premium state last read from billing, kept across starts. It never unlocks anything. */
object PremiumPrefs {
    private const val FILE = "premium_prefs"
    private const val KEY = "premium"

    @JvmStatic
    fun setPremium(context: Context, premium: Boolean) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY, premium).apply()
    }

    @JvmStatic
    fun isPremium(context: Context): Boolean =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(KEY, false)
}
