package com.solvenor.photoediter.common;

import android.view.View;

/**
 * Click on a row of the filter, frame and style strips. The adapters pass longClick true on a
 * long press, and locked true for a row that premium unlocks.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position, boolean longClick, boolean locked);
}
