/*
 * Base view model that owns RxJava subscriptions: subclasses register them through addDisposables,
 * and all of them are disposed when the view model is cleared.
 */
package com.darsh.multipleimageselect.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    protected val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    protected fun addDisposables(vararg ds: Disposable) {
        for (d in ds) {
            disposables.add(d)
        }
    }
}
