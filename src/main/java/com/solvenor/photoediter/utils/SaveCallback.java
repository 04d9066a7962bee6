package com.solvenor.photoediter.utils;

/**
 * The result of FileUtils.saveImage: the saved path, or what went wrong. Either may arrive on the
 * saving thread.
 */
public interface SaveCallback {
    void onSuccess(String path);

    void onError(String message);
}
