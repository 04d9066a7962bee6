/*
 * Gives any view a click handler that ignores repeat clicks within 3000 ms of the last accepted
 * one, which is SafeClickListener's default interval.
 */
package com.solvenor.photoediter.utils

import android.view.View

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}
