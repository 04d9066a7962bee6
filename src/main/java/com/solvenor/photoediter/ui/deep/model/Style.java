/*
 * Mutable record of one style: its display name, asset thumbnail file name, a four-dimensional
 * float array and a selection flag that the adapters read and toggle.
 */
package com.solvenor.photoediter.ui.deep.model;

public class Style {
    String name;
    String thumbName;
    /**
     * Stored and returned by reference; the setter and getter never copy the array.
     */
    float[][][][] bottleneck;
    /**
     * Selection flag that StyleAdapter sets on tap and reads to show or hide the selection view.
     */
    boolean select;

    public Style(String name) {
        this.name = name;
    }

    public float[][][][] getBottleneck() {
        return bottleneck;
    }

    public String getName() {
        return name;
    }

    public String getThumbName() {
        return thumbName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBottleneck(float[][][][] bottleneck) {
        this.bottleneck = bottleneck;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setThumbName(String thumbName) {
        this.thumbName = thumbName;
    }
}
