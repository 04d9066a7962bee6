/*
 * Delivers each set or posted value at most once. setValue and postValue raise a pending flag, and
 * a wrapped observer forwards a non-null value only if it can atomically clear that flag, so an
 * observer that re-subscribes does not get the old value again.
 */
package com.lanbenix.billing

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Forward a non-null value only once per set/post
        super.observe(owner, Observer<T> { t ->
            if (t != null && pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }

    /**
     * A null value raises the flag but is never forwarded, so observers see nothing.
     */
    fun clearValue() {
        setValue(null)
    }

    fun postClearValue() {
        postValue(null)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
