/*
 * Watches a RecyclerView's touches and scroll state through one object, so that instance must be
 * registered in both roles, as addTouchAndScrollListener does. Touch events record where the
 * tracked pointer went down and how far it has moved. When the list reports that dragging has
 * begun, that movement is checked against the layout manager's scroll axis. The listener never
 * consumes touches itself; it can only stop a scroll that has already started.
 */
package com.darsh.multipleimageselect.utils

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_POINTER_DOWN
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import kotlin.math.abs

/**
 * Stops a drag that starts across the layout manager's single scroll direction,
 * so that a nested list does not take gestures meant for its parent.
 */
internal class ScrollStopTouchListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * Mirrors the last state passed to onScrollStateChanged; while it is dragging, the deltas stop
     * updating.
     */
    private var scrollState = SCROLL_STATE_IDLE
    /**
     * Holds the pointer whose movement is measured; each new down event replaces it.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    private var deltaX = 0
    private var deltaY = 0
    private var downX = 0
    private var downY = 0

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, e.g. 10.6 becomes 11.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
            }
            // A second finger becomes the tracked pointer, and its position resets the origin used
            // for the deltas.
            ACTION_POINTER_DOWN -> {
                val index = e.actionIndex
                activePointerId = e.getPointerId(index)
                downX = (e.getX(index) + 0.5f).toInt()
                downY = (e.getY(index) + 0.5f).toInt()
            }
            ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)

                // The index is negative once the tracked pointer is gone. Because updates stop
                // while dragging, the deltas keep the movement measured just before the drag
                // began.
                if (index >= 0 && scrollState != SCROLL_STATE_DRAGGING) {
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    deltaX = x - downX
                    deltaY = y - downY
                }
            }
        }

        // Returning false lets the RecyclerView handle every gesture normally.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val lastScrollState = scrollState
        scrollState = newState

        // Only the switch from idle to dragging is checked, so a drag that was allowed to begin is
        // not stopped later.
        if (lastScrollState == SCROLL_STATE_IDLE && newState == SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager ?: return

            val horizontal = layoutManager.canScrollHorizontally()
            val vertical = layoutManager.canScrollVertically()

            // If the manager scrolls on both axes or on neither, there is no cross-axis drag to
            // detect.
            if (horizontal == vertical) return

            // For a vertical list with deltaX 30 and deltaY 10, sideways movement dominates, so
            // the scroll is stopped and the gesture is left for the parent.
            if ((horizontal && abs(deltaY) > abs(deltaX)) || (vertical && abs(deltaX) > abs(deltaY))) {
                recyclerView.stopScroll()
            }
        }
    }
}
