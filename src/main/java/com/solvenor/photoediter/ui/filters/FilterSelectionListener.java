/*
 * Callback for a pick in a filter list, passing the tapped view, its position, a style item and a
 * pro flag.
 */
package com.solvenor.photoediter.ui.filters;

import android.view.View;

import com.solvenor.photoediter.ui.deep.model.AICartoonStyle;

public interface FilterSelectionListener {
    void onFilterSelected(View view,int position, AICartoonStyle styleItem, boolean isPro);
}
