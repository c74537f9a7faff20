package com.jallenia.base.base

import androidx.databinding.ViewDataBinding

/** A [BaseFragment] that also calls [lazyLoadData] the first time it is shown (resumed). */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, B : ViewDataBinding> : BaseFragment<VM, B>() {

    private var loaded = false

    abstract fun lazyLoadData()

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        loaded = false
        super.onDestroyView()
    }
}
