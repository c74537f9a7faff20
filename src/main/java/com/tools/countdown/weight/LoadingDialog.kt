package com.tools.countdown.weight

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar

/**
 * A small modal spinner shown while a request is under way.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
