/*
 * Shows the dialog_user_out_dialog layout as a cancellable QQClearDialog. Cancel only dismisses
 * it, while confirm dismisses it and then invokes the callback from setOnConfirm. Listeners are
 * attached in setupView, which the base class calls after the view is created.
 */
package com.tools.countdown.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.R

class LoginOutDialog : QQClearDialog {
    private var activity: AppCompatActivity? = null
    private var onConfirm: (() -> Unit)? = null

    constructor() : super()
    constructor(mActivity: AppCompatActivity) : super(com.countdownfy.chamberlain.R.layout.dialog_user_out_dialog){
        this.activity = mActivity
    }

    private fun onSureClick(view: View) {
        // Dismissal comes first, so the dialog is already closing when the confirmed action runs.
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
        // Without an activity, as after the no-argument constructor, neither view gets a listener.
        if (activity == null) {
            return
        }
        setCancelable(true)

        //取消退出登录
        val cancel: View = viewLayout.findViewById(R.id.tv_cancel)
        cancel.setOnClickListener(this::onCancelClick)
        //退出登录
        val sure: View = viewLayout.findViewById(com.countdownfy.chamberlain.R.id.tv_sure)
        sure.setOnClickListener(this::onSureClick)

    }
}
