package com.darsh.multipleimageselect.base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel

/** A screen with a view model: the subclass makes it in getViewModel, once, on first use. */
abstract class BaseMVVMActivity<VM : ViewModel> : AppCompatActivity() {
    abstract fun getViewModel(): VM

    @get:JvmName("viewModelInstance")
    protected val viewModel: VM by lazy { getViewModel() }

    /** The toolbar becomes the action bar, with an up button. */
    protected fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** No loading indicator is shown by this base; a screen that shows one hides it here. */
    open fun hideLoading() {}
}
