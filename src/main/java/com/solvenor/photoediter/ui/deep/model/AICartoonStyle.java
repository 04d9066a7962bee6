/*
 * One AI cartoon style as listed in styles_tree.json: the workflow deployment it runs with its
 * strength, the preview image names under cartoon/preview, and whether it is a pro style. It
 * travels between screens as an intent extra.
 */
package com.solvenor.photoediter.ui.deep.model;

import java.io.Serializable;

public class AICartoonStyle implements Serializable {
    private String name;
    private String deploymentId;
    private double strength;
    private String beforeImageName;
    private String afterImageName;
    private boolean pro;

    public String getName() {
        return name;
    }

    public String getDeploymentId() {
        return deploymentId;
    }

    public double getStrength() {
        return strength;
    }

    public String getBeforeImageName() {
        return beforeImageName;
    }

    public String getAfterImageName() {
        return afterImageName;
    }

    public boolean isPro() {
        return pro;
    }
}
