/*
 * Input parameters of a workflow run, serialized by Gson under image, width, height and strength;
 * sent inside RunWorkflowRequest and read back from WorkflowRunOutput.
 */
package com.solvenor.photoediter.api;

import com.google.gson.annotations.SerializedName;

public class WorkflowInputs {

    @SerializedName("image")
    private String image;

    /**
     * Unset primitives are still written, width and height as 0 and strength as 0.0, since Gson
     * drops only null fields.
     */
    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("strength")
    private double strength;

    public int getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public double getStrength() {
        return strength;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStrength(double strength) {
        this.strength = strength;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
