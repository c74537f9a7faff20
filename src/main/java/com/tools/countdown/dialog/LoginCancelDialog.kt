/*
 * Shows the dialog_user_cancel_dialog layout as a cancellable QQClearDialog. Its cancel and
 * confirm views both dismiss it, and confirm then runs the callback stored by setOnConfirm. That
 * callback is read at tap time, so it may be set after the dialog is shown.
 */
package com.tools.countdown.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.R

class LoginCancelDialog : QQClearDialog {
    private var activity: AppCompatActivity? = null
    private var onConfirm: (() -> Unit)? = null

    constructor() : super()
    constructor(mActivity: AppCompatActivity) : super(com.countdownfy.chamberlain.R.layout.dialog_user_cancel_dialog){
        this.activity = mActivity
    }

    private fun onSureClick(view: View) {
        dismiss()
        onConfirm?.invoke()
    }
    private fun onCancelClick(view: View) {
        dismiss()
    }
    fun setOnConfirm(onConfirm: () -> Unit) {
        this.onConfirm = onConfirm
    }

    override fun setupView(viewLayout: View) {
        super.setupView(viewLayout)
        // The no-argument constructor leaves activity null, so instances built that way attach no
        // click listeners.
        if (activity == null) {
            return
        }
        setCancelable(true)
        val cancel: View = viewLayout.findViewById(R.id.tv_cancel)
        cancel.setOnClickListener(this::onCancelClick)
        val sure: View = viewLayout.findViewById(com.countdownfy.chamberlain.R.id.tv_sure)
        sure.setOnClickListener(this::onSureClick)

    }
}
