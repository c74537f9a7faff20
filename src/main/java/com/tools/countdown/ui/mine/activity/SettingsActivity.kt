/*
 * Account settings screen built on MineViewModel: it shows the nickname and avatar from
 * UserSession and offers logout and account cancellation, each behind a confirmation dialog.
 * Logout is handled here: confirming clears the session, shows a toast and closes the screen at
 * once. Cancellation goes through the view model, and the screen closes only when the observed
 * accountCancelled value becomes true, so the observer in initDataObserver is what ends the screen
 * in that case. The dialogs are created once in initView and reused on every tap.
 */
package com.tools.countdown.ui.mine.activity

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.tools.countdown.databinding.ActivitySettingsUserBinding
import com.tools.countdown.dialog.LoginCancelDialog
import com.tools.countdown.dialog.LoginOutDialog
import com.tools.countdown.ui.mine.viewmodel.MineViewModel
import com.tools.countdown.weight.LoadingDialog
import unnamed.UserSession

class SettingsActivity : BaseActivity<MineViewModel, ActivitySettingsUserBinding>() {
    /**
     * Null until initView creates them; the click handlers reach them only through ?. calls.
     */
    private var loginCancelDialog: LoginCancelDialog? = null
    private var loginOutDialog: LoginOutDialog? = null

    private var loadingDialog: LoadingDialog? = null
    override fun getLayoutId(): Int = R.layout.activity_settings_user


    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "账号安全"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }

        // 初始化弹窗
        loadingDialog = LoadingDialog(this)
        loginCancelDialog = LoginCancelDialog(this)
        loginOutDialog = LoginOutDialog(this)

        // 加载用户信息
        loadUserInfo()


    }

    /**
     * Fills the user card from UserSession and wires both account actions.
     */
    private fun loadUserInfo() {
        mDataBinding.userNameText.text = UserSession.nickname()
        // Glide is bound to the avatar view. A failed load falls back to the default avatar
        // drawable, and DiskCacheStrategy.ALL keeps both the source data and the transformed
        // result on disk.
        Glide.with(mDataBinding.avatarImage)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .error(R.drawable.ic_avatar_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
            )
            .load(UserSession.avatarUrl())
            .into(mDataBinding.avatarImage)

        // Both account actions are made visible unconditionally here, whatever their state in the
        // layout.
        mDataBinding.logoutText.visibility = View.VISIBLE
        mDataBinding.loginCancelText.visibility = View.VISIBLE
        mDataBinding.loginCancelText.setOnClickListener {
            // The confirm action is set on each tap, just before the dialog is shown. Confirming
            // only calls cancelAccount on the view model; the screen closes later, when accountCancelled
            // emits true.
            loginCancelDialog?.setOnConfirm {
                viewModel.cancelAccount()
            }
            loginCancelDialog?.show(supportFragmentManager, "cancel")
        }
        // Unlike cancellation, logout makes no view model call: its confirm action clears the
        // local session itself and closes the screen right away.
        mDataBinding.logoutText.setOnClickListener {
            loginOutDialog?.setOnConfirm {
                UserSession.clear()
                showToast("退出登录成功")
                finish()
            }
            loginOutDialog?.show(supportFragmentManager, "loginOut")
        }


    }

    override fun initDataObserver() {
        // Only a true value closes the screen; a false value is ignored and the user stays on
        // settings.
        viewModel.accountCancelled.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    override fun getStatusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
