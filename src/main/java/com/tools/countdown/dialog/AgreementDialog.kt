/*
 * Shows a consent dialog for the service agreement and privacy policy, with a native ad slot, on
 * top of QQClearDialog. The constructor stores the host activity and the splash flag. setupView
 * fills in the title and body, binds the ad through the host activity, and inflates one of two
 * ViewStub footers chosen by splash mode, channel and AdInit.isBlackAd(). Accepting writes
 * "is_accept_agreement" to KeyValueStore, runs the callback given to setOnGranted once, and
 * dismisses the dialog. Declining dismisses the dialog and finishes the host activity.
 * setOnGranted must be called before the user accepts, or acceptance has no callback to run.
 */
package com.tools.countdown.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.countdownfy.chamberlain.R
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.SplashBaseActivity
import com.jallenia.base.view.activity.WebViewActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.weight.SmoothCheckBox
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.AppConfig
import unnamed.AppInfo
import unnamed.throttleClick
import unnamed.KeyValueStore
import unnamed.SpanUtils
import unnamed.SpanUtils.appendClickable
import unnamed.SpanUtils.appendText

class AgreementDialog : QQClearDialog {

    /**
     * Null when the no-argument constructor is used; setupView then stops early, and disagree
     * clicks finish no activity.
     */
    private var activity: AppCompatActivity? = null
    private var isSplash: Boolean = false
    /**
     * Cleared after its first call so that a repeated accept tap cannot run it twice.
     */
    private var grantCallback: (() -> Unit)? = null
    /**
     * Cancelled in onDestroy so that work launched on this scope does not outlive the dialog.
     */
    private val scope = MainScope()

    constructor() : super()
    constructor(mActivity: AppCompatActivity, isSplash: Boolean = false) : super(R.layout.fragment_license_dialog) {
        this.activity = mActivity
        this.isSplash = isSplash
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * 设置用户同意后回调
     */
    fun setOnGranted(onGranted: () -> Unit) {
        this.grantCallback = onGranted
    }

    //不同意取消二次点击内容切换
    private var exitOnClick = true


    /**
     * With exitOnClick true it closes the dialog and the host activity, so declining leaves the
     * screen. Otherwise it sets the flag back to true and swaps the label text, so the next tap
     * exits.
     */
    private fun onDisagreeClick(tvDisAgree: TextView, view: View) {
        if (exitOnClick) {
            this.dismiss()
            activity?.finish()
        } else {
            exitOnClick = true
            tvDisAgree.text = activity?.getString(R.string.agreement_dialog_context8)
        }
    }

    /**
     * 屏蔽广告退出主题使用
     */
    private fun onBlackAdDisagreeClick(tvDisAgree: TextView, view: View) {
        // Follows the same exit-or-relabel rule as onDisagreeClick and is wired to the
        // v_bottom_two footer.
        if (exitOnClick) {
            this.dismiss()
            activity?.finish()
        } else {
            exitOnClick = true
            tvDisAgree.text = activity?.getString(R.string.agreement_dialog_context8)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setupView(viewLayout: View) {
        super.setupView(viewLayout)
        // Without a host activity there is nothing to bind the ad to or to finish, so the view is
        // left as the base layout set it up.
        if (activity == null) return

        // Back presses and outside taps cannot close the dialog, so the user must choose an
        // option.
        this@AgreementDialog.isCancelable = false


        /**
         * 头部标题
         */
        val tvTitle = viewLayout.findViewById<TextView>(R.id.tvXX)
        val tvContent = viewLayout.findViewById<TextView>(R.id.tv_agreement_content)

        val businessId = AdInit.businessId

        tvTitle.text = "感谢您信任并使用纪念日管家!"
        // Example: a businessId of "A1" gives the title with "（A1）" appended, while an empty one
        // keeps the plain title.
        if (businessId.isNotEmpty()) {
            tvTitle.text = "感谢您信任并使用纪念日管家!（$businessId）"
        }

        // The host must be a SplashBaseActivity in splash mode and a BaseActivity otherwise; any
        // other host makes the cast throw.
        if (isSplash) {
            (requireContext() as SplashBaseActivity<*, *>).bindNativeAd(
                viewLayout.findViewById(R.id.license_ad),
                "AgreementDialog"
            )
        } else {
            (requireContext()
                    as BaseActivity<*, *>).bindNativeAd(viewLayout.findViewById(R.id.license_ad), "AgreementDialog")
        }


        tvContent.text =
            "我们依据相关法律制定了\"用户服务协议\"和\"隐私政策\"，请您在点击“同意”前仔细阅读并充分理解相关条款。为方便帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利，我们提供了隐私政策供您查阅。" +
                    "\n" +
                    "\n在使用过程中，为了向您提供更好的服务我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权。"

        tvContent.movementMethod = LinkMovementMethod.getInstance()

        /**
         * 协议选择部分
         */
        //不受审广告用户协议选择与不同意屏蔽广告所显示出来的弹窗选择
        val bottomOneStub = viewLayout.findViewById<ViewStub>(R.id.v_bottom_one)
        val bottomTwoStub = viewLayout.findViewById<ViewStub>(R.id.v_bottom_two)

        // Only one stub is inflated, so neither ViewStub is inflated twice. The second footer
        // needs all three conditions, and every other case, including any non-splash use, gets the
        // first.
        if (isSplash && AppInfo.channel == "003" && AdInit.isBlackAd()) {
            val bottomTwoView = bottomTwoStub.inflate()
            val tvAgreement = bottomTwoView.findViewById<TextView>(R.id.but_agreement)
            val btnAgree = bottomTwoView.findViewById<View>(com.jallenia.tools.R.id.buAgree)
            val tvDisAgree = bottomTwoView.findViewById<TextView>(R.id.tvDisagree)
            val cbAgree = bottomTwoView.findViewById<SmoothCheckBox>(R.id.buAgree_ico)

            tvAgreement.text = SpanUtils.build {
                appendText("阅读并同意")
                appendClickable("《用户协议》") {
                    setColor(Color.parseColor("#FF0245FF"))
                    setOnClick {
                        // Each link opens WebViewActivity with the page address passed in the
                        // "url" extra.
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", AppConfig.userAgreementUrl)
                        context?.startActivity(intent)
                    }
                }
                appendText("及")
                appendClickable("《隐私协议》") {
                    setColor(Color.parseColor("#FF0245FF"))
                    setOnClick {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", AppConfig.privacyUrl)
                        context?.startActivity(intent)
                    }
                }
            }
            // Without LinkMovementMethod the clickable spans would still be drawn but would ignore
            // taps.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()

            btnAgree.throttleClick {
                // Here the check box acts as a gate: tapping agree without ticking it only shows a
                // toast.
                if (cbAgree.isChecked) {
                    KeyValueStore.put("is_accept_agreement", true)
                    grantCallback?.invoke()
                    grantCallback = null
                    dismiss()
                } else {
                    ToastUtils.showShort("请同意隐私协议")
                }
            }
            tvDisAgree.setOnClickListener { onBlackAdDisagreeClick(tvDisAgree, it) }
        } else {
            val bottomOneView = bottomOneStub.inflate()
            val tvAgreement = bottomOneView.findViewById<TextView>(R.id.but_agreement)
            val tvDisAgree = bottomOneView.findViewById<TextView>(R.id.tvDisagree)
            val btnAgree = bottomOneView.findViewById<View>(com.jallenia.tools.R.id.buAgree)
            val cbAgree = bottomOneView.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
            tvAgreement.text = SpanUtils.build {
                appendText("查看完整版")
                appendClickable("《服务协议》") {
                    setColor(Color.parseColor("#FF0245FF"))
                    setOnClick {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", AppConfig.userAgreementUrl)
                        context?.startActivity(intent)
                    }
                }
                appendText("及")
                appendClickable("《隐私协议》") {
                    setColor(Color.parseColor("#FF0245FF"))
                    setOnClick {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", AppConfig.privacyUrl)
                        context?.startActivity(intent)
                    }
                }
            }
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()

            // In this footer, ticking the box completes acceptance from onChecked.
            // onCheckedChanged is left empty.
            cbAgree.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
                }

                override fun onChecked() {
                    KeyValueStore.put("is_accept_agreement", true)
                    grantCallback?.invoke()
                    grantCallback = null
                    dismiss()
                }
            })

            // The button stores the acceptance flag and then flips the check box. Running the
            // callback and dismissing are left to the check box listener above.
            btnAgree.throttleClick {
                KeyValueStore.put("is_accept_agreement", true)
                cbAgree.setChecked(cbAgree.isChecked.not(), true)
            }
            tvDisAgree.setOnClickListener { onDisagreeClick(tvDisAgree, it) }
        }
    }
}
