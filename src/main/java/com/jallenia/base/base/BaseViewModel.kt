package com.jallenia.base.base

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models. [R] is the repository type (a [BaseEvent] subclass, or
 * `BaseEvent<*>` where the view model calls no server).
 */
open class BaseViewModel<R> : ViewModel() {

    /** The repository, made from the type argument [R] on first use. */
    @Suppress("UNCHECKED_CAST")
    val repository: R by lazy {
        typeArgument(javaClass, BaseViewModel::class.java, 0).getDeclaredConstructor().newInstance() as R
    }
}
