/*
 * One style of the older deep-art list: its thumbnail (a Glide model) and whether its row is the
 * selected one.
 */
package com.solvenor.photoediter.ui.deep.model;

public class OldStyle {
    private final String res;
    private boolean select;

    public OldStyle(String res) {
        this.res = res;
    }

    public String getRes() {
        return res;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
