package com.darsh.multipleimageselect.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

/** A page of a screen (a Fragment, despite the name) that shares the screen's view model. */
abstract class BaseViewModelActivity<VM : ViewModel> : Fragment() {
    abstract fun createViewModel(): VM

    /** The screen this page is in. */
    fun requireBaseActivity(): FragmentActivity = requireActivity()
}
