package com.jallenia.base.base

import android.annotation.SuppressLint
import android.view.View

/** Gives [view] the height of the status bar, so content below it starts under the bar. */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
internal fun applyStatusBarHeight(view: View) {
    val res = view.resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) res.getDimensionPixelSize(id) else 0
    val params = view.layoutParams ?: return
    params.height = height
    view.layoutParams = params
}
