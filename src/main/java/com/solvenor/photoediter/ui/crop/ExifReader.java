/*
 * Builds an ExifInterface from an already opened stream for reading orientation tags.
 */
package com.solvenor.photoediter.ui.crop;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifReader {

    public static ExifInterface readExif(InputStream stream) throws IOException {
        return new ExifInterface(stream);
    }
}
