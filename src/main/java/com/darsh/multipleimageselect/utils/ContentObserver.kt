/*
 * Wraps a Kotlin lambda in a ContentObserver whose onChange runs on the main thread, registers it
 * for the given Uri, and returns it so the caller can later unregister it.
 */
package com.darsh.multipleimageselect.utils

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper

/** Extension function to simplify registering content observers. */
fun ContentResolver.registerContentObserver(
    uri: Uri, observer: (selfChange: Boolean) -> Unit
): ContentObserver {
    val handler = Handler(Looper.getMainLooper())
    val contentObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            observer(selfChange)
        }
    }

    // Passing true also reports changes to any Uri beneath this one.
    registerContentObserver(uri, true, contentObserver)
    return contentObserver
}
