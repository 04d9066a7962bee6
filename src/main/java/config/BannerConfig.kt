package config

import android.content.Context
import com.solvenor.cartoonme.artphotoeditor.R

/** Whether the main screen shows the purchase banner: the purchase_banner_enabled setting. */
object BannerConfig {
    fun isBannerEnabled(context: Context): Boolean = context.resources.getBoolean(R.bool.purchase_banner_enabled)
}
