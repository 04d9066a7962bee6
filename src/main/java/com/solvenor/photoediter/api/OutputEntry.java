/*
 * Wraps a single Data value under the key data, getter only.
 */
package com.solvenor.photoediter.api;

public class OutputEntry {
    private Data data;

    public Data getData() {
        return data;
    }
}
