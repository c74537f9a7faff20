/*
 * Runs a phone-number login screen. The user ticks the agreement text, requests an SMS code, then
 * sends phone and code to LoginViewModel, or starts a WeChat auth request instead. Code sending
 * goes from initListener to viewModel.sendSmsCode. The smsSentResult observer then starts a
 * once-per-second countdown on tvSendSms, which reads and writes the countdown and isCounting
 * fields. The screen closes itself when a LoginEvent or WeChatAuthEvent arrives on the main
 * thread, so login results reach it by event rather than by a callback here.
 */
package com.tools.countdown.ui.login.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.view.activity.WebViewActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.databinding.ActivitySmsLoginBinding
import com.tools.countdown.event.LoginEvent
import com.tools.countdown.event.WeChatAuthEvent
import com.tools.countdown.ui.login.viewmodel.LoginViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.WeChatHelper
import unnamed.SpanUtils
import unnamed.SpanUtils.appendClickable
import unnamed.SpanUtils.appendText
import unnamed.throttleClick
import java.util.regex.Pattern

class SmsLoginActivity : BaseActivity<LoginViewModel, ActivitySmsLoginBinding>() {

    /**
     * Seconds left on the resend timer, where 60 means idle. The send gate in initListener only
     * opens at 60 or more, so it also blocks resending while a countdown runs.
     */
    private var countdown = 60
    private var isCounting = false
    /**
     * Time of the last send-button click, updated on every click, whether the click passed the
     * gate or not.
     */
    private var lastClickTime = 0L
    /**
     * Mirrors tvAgreement's selected state. Both start false and are flipped together, and both
     * login paths check this flag.
     */
    private var isAgreed = false

    override fun getLayoutId(): Int = R.layout.activity_sms_login

    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener {
            finish()
        }

        // 这个地方处理支持文字不同颜色
        mDataBinding.tvAgreement.text = SpanUtils.build {
            appendText("我已同意")
            appendClickable("《用户使用协议》") {
                setColor(Color.parseColor("#FF0A84FF"))
                setOnClick {
                    startActivity(Intent(this@SmsLoginActivity, WebViewActivity::class.java).apply {
                        putExtra("url", AppConfig.userAgreementUrl)
                    })
                }
            }

            appendText("和")

            appendClickable("《隐私政策》") {
                setColor(Color.parseColor("#FF0A84FF"))
                setOnClick {
                    startActivity(Intent(this@SmsLoginActivity, WebViewActivity::class.java).apply {
                        putExtra("url", AppConfig.privacyUrl)
                    })
                }
            }
        }

        // Tapping the agreement text flips the consent flag and its selected look in the same
        // step.
        mDataBinding.tvAgreement.setOnClickListener {
            isAgreed = !isAgreed
            mDataBinding.tvAgreement.isSelected = !mDataBinding.tvAgreement.isSelected
        }

        // LinkMovementMethod lets the clickable spans receive taps, and the transparent highlight
        // hides the tap highlight color.
        mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT

        // Checks run in order: consent, then a non-empty code, then phone format, and only the
        // first failure is toasted. The code is not trimmed, so spaces count as input.
        mDataBinding.tvLogin.setOnClickListener {
            if (!isAgreed) {
                ToastUtils.showShort("请先勾选同意相关协议")
                return@setOnClickListener
            }

            if (mDataBinding.etCode.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }

            if (isValidPhoneNumber(mDataBinding.etPhone.text.toString())) {
                viewModel.loginByCode(
                    mDataBinding.etPhone.text.toString(),
                    mDataBinding.etCode.text.toString()
                )
            } else {
                ToastUtils.showShort("请输入正确的手机号")
            }
        }

        mDataBinding.ivWechatLogin.setOnClickListener {
            if (isAgreed) {
                WeChatHelper().sendAuthRequest("login")
            }else{
                ToastUtils.showShort("请先勾选同意相关协议")
            }
        }
        initListener()
    }

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun regEvent(): Boolean = true

    private fun initListener() {
        mDataBinding.tvSendSms.throttleClick {
            // 500 毫秒内的重复点击或倒计时进行中时只记录点击时间
            if (System.currentTimeMillis() - lastClickTime >= 500 && countdown >= 60) {
                // The phone is checked only after the click passes the gate, so an invalid number
                // still starts a new 500 ms window.
                lastClickTime = System.currentTimeMillis()
                if (!isValidPhoneNumber(mDataBinding.etPhone.text.toString())) {
                    ToastUtils.showShort("请输入正确的手机号")
                    return@throttleClick
                }
                if (!isCounting) {
                    viewModel.sendSmsCode(mDataBinding.etPhone.text.toString())
                }
                return@throttleClick
            }
            lastClickTime = System.currentTimeMillis()
        }
    }

    override fun initDataObserver() {
        viewModel.smsSentResult().observe(this) {
            if (it) {
                ToastUtils.showShort("发送验证码成功")
                // The first call shows 60S and drops countdown to 59, which closes the send gate
                // until the timer resets to 60.
                updateCountdown()
                isCounting = true
                // The code field is made focusable and focused here so the user can type the code
                // straight away.
                mDataBinding.etCode.isFocusable = true
                mDataBinding.etCode.isFocusableInTouchMode = true
                mDataBinding.etCode.requestFocus()
            } else {
                ToastUtils.showShort("发送验证码失败")
            }
        }
    }

    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // 检查手机号长度
        if (phoneNumber.isEmpty() || phoneNumber.length != 11) {
            return false
        }

        // 正则表达式：以1开头，第二位是3、4、5、6、7、8、9中的任意一个，总共11位数字
        val regex = "^(13|14|15|16|17|18|19)\\d{9}$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(phoneNumber)

        return matcher.matches()
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdown() {
        // Each call shows the current value, then schedules itself 1000 ms later, so the button
        // reads 60S down to 1S. The call that finds 0 restores the label, clears isCounting and
        // reopens the send gate.
        if (countdown == 0) {
            mDataBinding.tvSendSms.text = "获取验证码"
            isCounting = false
            countdown = 60
        } else {
            mDataBinding.tvSendSms.text = "${countdown}S"
            countdown--
            mDataBinding.tvSendSms.postDelayed({ updateCountdown() }, 1000)
        }
    }

    /**
     * Any WeChatAuthEvent closes the screen, and the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeChatAuthEvent(event: WeChatAuthEvent) {
        finish()
    }

    /**
     * Any LoginEvent closes the screen, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        finish()
    }
}
