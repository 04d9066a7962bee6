package com.darsh.multipleimageselect.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Works on the io scheduler, delivers on the main thread. */
fun <T : Any> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Works and delivers on the io scheduler. */
fun <T : Any> Single<T>.singleIoToIo(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
