/*
 * Pairs an Effect with a mutable selected flag. FilterAdapter reads the flag when binding a row
 * and flips it as the selection moves, so this flag decides which row shows its marker.
 */
package com.solvenor.photoediter.ui.filters;

import com.solvenor.photoediter.effects.Effect;

public class FilterItem {
    private Effect filter;
    private boolean selected;


    public FilterItem(Effect filter, boolean selected) {
        this.filter = filter;
        this.selected = selected;
    }

    public Effect getFilter() {
        return filter;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFilter(Effect filter) {
        this.filter = filter;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
