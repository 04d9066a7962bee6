/*
 * Getter-only holder for a list of images and a list of tag strings.
 */
package com.solvenor.photoediter.api;

import java.util.List;

public class Data {

    private List<Image> images;
    private List<String> tags;

    public List<Image> getImages() {
        return images;
    }

    public List<String> getTags() {
        return tags;
    }
}
