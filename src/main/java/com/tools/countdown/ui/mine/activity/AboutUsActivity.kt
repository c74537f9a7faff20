/*
 * Shows an about screen: the shared toolbar gets a title and a back button that runs the normal
 * back handling, and two text views show the app's version name and version code, both read from
 * AppInfo.
 */
package com.tools.countdown.ui.mine.activity

import android.view.View
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.databinding.ActivityAboutUsBinding
import unnamed.AppInfo

class AboutUsActivity : BaseActivity<BaseViewModel<*>, ActivityAboutUsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "关于我们"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The name gets a "V" prefix, so a version name of 1.2.0 reads V1.2.0, while the code is
        // shown as a bare number.
        mDataBinding.tvVersionName.text = "V" + AppInfo.versionName()
        mDataBinding.tvVersionCode.text = AppInfo.versionCode().toString()
    }

    override fun initDataObserver() {

    }

    override fun getStatusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

}
