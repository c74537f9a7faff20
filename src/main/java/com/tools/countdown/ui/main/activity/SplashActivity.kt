/*
 * Splash screen that sets up the ad SDK through AdInit, keeps a looping progress bar running, and
 * then moves on to MainActivity. initView builds an AdConfig from AppInfo and the stored agreement
 * flag, and registers this activity as the AdInitListener. showYinSi shows the agreement dialog,
 * whose grant callback reports acceptance back to AdInit. On a cold launch,
 * coldLaunchSplashAfterToMain shows the splash ad, and its completion callback opens the main
 * screen once, guarded by mainJumped. onDestroy cancels the animator, dismisses the dialog and
 * calls AdInit.onDestroyForSplash.
 */
package com.tools.countdown.ui.main.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import com.countdownfy.chamberlain.R
import com.jallenia.ad.config.AdCfgInject
import com.jallenia.ad.config.AdConfig
import com.jallenia.ad.startover.AdInit
import com.jallenia.ad.startover.AdInitListener
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.SplashBaseActivity
import com.tools.countdown.databinding.ActivitySplashBinding
import com.tools.countdown.dialog.AgreementDialog
import unnamed.AppConfig
import unnamed.AppInfo
import unnamed.KeyValueStore
import unnamed.NetworkUtils
import unnamed.UserSession

class SplashActivity : SplashBaseActivity<BaseViewModel<*>, ActivitySplashBinding>(), AdInitListener {

    override val layoutId: Int
        get() = R.layout.activity_splash

    override fun initView() {
        // 防止从桌面图标重复启动：如果不在任务栈根活动，则直接关闭
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && Intent.ACTION_MAIN == intent.action) {
            finish()
            // Returning here skips ad setup and the animation, so nothing is started for an
            // activity that is already finishing.
            return
        }

        // This defaults to false when the key was never written, so a first launch passes false to
        // initAdForSplash.
        val isAcceptAgreement =
            KeyValueStore.get("is_accept_agreement", false) as Boolean
        AdInit.initAdForSplash(
            application, isAcceptAgreement,
            AdConfig(
                AppInfo.appId,
                AppInfo.adAppKey,
                AppInfo.channel,
                AdUserIdProvider(),
                FrontActivity::class.java,
                SplashActivity::class.java,
            ),
            this
        )


        startProgressAnimation()
    }

    override fun adInitCallBack() {
        // Saves the current AdInit.businessId before AppConfig is told that the agreement was
        // accepted.
        KeyValueStore.put(
            "xxx:agree",
            AdInit.businessId,
        )
        AppConfig.onAgreementAccepted()
    }

    override fun showYinSi() {
        agreementDialog = AgreementDialog(this, true).apply {
            setOnGranted {
                // On grant, AdInit is told first, then the acceptance time in epoch milliseconds
                // is stored under USER_DATE_KEY, and then the dialog closes.
                AdInit.acceptedAgreementForSplash(application, this@SplashActivity)
                KeyValueStore.put("USER_DATE_KEY", System.currentTimeMillis())
                agreementDialog?.dismiss()
            }
        }
        agreementDialog?.show(supportFragmentManager, "agreement")
    }

    private var progressAnimator: ObjectAnimator? = null
    private var agreementDialog: AgreementDialog? = null

    private fun startProgressAnimation() {
        // 更新加载文本
        updateLoadingText()
        
        // 停止之前的动画
        progressAnimator?.let {
            // Only the newest animator is kept in the field, so a running one is cancelled first
            // to stop two animators driving the same bar.
            if (it.isRunning) {
                it.cancel()
            }
        }

        // 启动无限循环动画，5秒一个周期
        progressAnimator = ObjectAnimator.ofInt(mDataBinding.progressBar, "progress", 0, 100).apply {
            duration = 5000L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun openMain() {
        goToMain()
    }

    /**
     * 更新加载文本显示
     * 在广告等待期间显示状态信息
     */
    private fun updateLoadingText() {
        // The text is chosen once, when the animation starts, and is not refreshed if connectivity
        // changes later.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mDataBinding.loadingText.text = "请检查网络连接！！"
        } else {
            mDataBinding.loadingText.text = "正在加载中..."
        }
    }

    private var mainJumped = false // 添加标志变量防止重复跳转

    override fun coldLaunchSplashAfterToMain() {
        loadSplashAd()
    }

    private fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
    
    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        // 调用SplashBaseActivity中的方法加载开屏广告
        showSplashAd(mDataBinding.splashAdContainer) {
            // 广告加载结束，进入主页面
            // 确保进入主页面的逻辑只执行一次
            if (!mainJumped) {
                // The flag is set before openMain, so a second call of the completion callback
                // does nothing.
                mainJumped = true
                // 跳转到主页面
                openMain()
            }
        }
    }

    override fun initDataObserver() {
    }

    override fun onDestroy() {
        // 停止动画，避免内存泄漏
        progressAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        agreementDialog?.dismiss()
        AdInit.onDestroyForSplash()
        super.onDestroy()
    }

    override fun updateChannel(channel: String) {
        AppInfo.channel = channel
    }

    override fun uMengInitCallBack() {
    }

    private class AdUserIdProvider : AdCfgInject {
        /**
         * The Context argument is ignored; the id comes from UserSession.
         */
        override fun getUserId(ctx: Context): String =
            UserSession.getUserId()
    }
}
