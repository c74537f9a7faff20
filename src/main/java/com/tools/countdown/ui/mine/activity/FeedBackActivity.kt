package com.tools.countdown.ui.mine.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.countdownfy.chamberlain.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.launch
import unnamed.RetrofitClient
import unnamed.UserSession
import unnamed.handleResult
import unnamed.onSuccess
import unnamed.safeCall

/** Feedback: the text typed is sent to the server; on success a toast, and the screen closes. */
class FeedBackActivity : BaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "意见反馈"
        mDataBinding.toolbar.ivBack.setOnClickListener { finish() }
        mDataBinding.tvSubmit.setOnClickListener { submit(mDataBinding.etContent.text.toString()) }
    }

    override fun initDataObserver() {
    }

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    private fun submit(text: String) {
        lifecycleScope.launch {
            // The signed-in user's id (empty when signed out) tells the server who wrote it.
            val params = hashMapOf<String, Any>("content" to text, "contact" to UserSession.getUserId())
            onSuccess(safeCall { RetrofitClient.apiService.submitFeedback(params) }) {
                ToastUtils.showShort("提交成功")
                finish()
            }.handleResult()
        }
    }
}
