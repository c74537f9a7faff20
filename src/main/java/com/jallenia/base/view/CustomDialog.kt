package com.jallenia.base.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.jallenia.tools.R

/** A dialog over the whole screen, without title or frame, whose content view sets the look. */
class CustomDialog(activity: Activity) : Dialog(activity, R.style.Dialog_FullScreen) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
