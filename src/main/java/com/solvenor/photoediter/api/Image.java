package com.solvenor.photoediter.api;

/**
 * One output image of a run; only its download URL is read.
 */
public class Image {
    private String url;

    public String getUrl() {
        return url;
    }
}
