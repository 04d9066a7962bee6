/*
 * Small RecyclerView and ViewPager2 helpers that attach one listener in both touch and scroll
 * roles, switch off overscroll, and get at a pager's inner list.
 */
package com.darsh.multipleimageselect.utils

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

internal fun RecyclerView.addTouchAndScrollListener() {
    val listener = ScrollStopTouchListener()
    addOnItemTouchListener(listener)
    addOnScrollListener(listener)
}

/**
 * Returns the pager's first child view; the cast throws if that child is not a RecyclerView.
 */
internal fun ViewPager2.getRecyclerView(): RecyclerView = this[0] as RecyclerView

internal fun RecyclerView.disableOverScroll() {
    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
}
