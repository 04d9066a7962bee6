package com.solvenor.photoediter.api;

/**
 * Result of one workflow call: the parsed reply, or a message saying what failed.
 */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onError(String message);
}
