package com.lanbenix.billing.ui

/** One row of the paywall's comparison: an icon, a text and a check (0 ids leave them empty). */
data class ComparisonItem(val iconRes: Int, val textRes: Int, val checked: Boolean)
