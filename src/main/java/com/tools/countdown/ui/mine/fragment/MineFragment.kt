/*
 * Fragment for the mine tab. It wires taps on its entries to screens, dialogs and web pages, shows
 * the chosen date format as a sample, and manages a banner ad and an ad icon on the widget entry.
 * Setup is split: initView sets the status bar and click handlers, while lazyLoadData, the lazy
 * base fragment's hook, loads the banner and reads the saved format. The format is kept in
 * KeyValueStore under DATE_SHOW_TYPE and is also posted on EventBus. Ad state changes arrive
 * through the two @Subscribe handlers.
 */
package com.tools.countdown.ui.mine.fragment

import android.content.Intent
import android.view.View
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.view.activity.WebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.tools.countdown.databinding.FragmentUserBinding
import com.tools.countdown.event.AddAdStartFeed
import com.tools.countdown.event.DateFormatChangedEvent
import com.tools.countdown.event.RemoveAdStartFeed
import com.tools.countdown.ui.countdown.activity.SmallWidgetSettingActivity
import com.tools.countdown.ui.mine.activity.AboutUsActivity
import com.tools.countdown.ui.mine.activity.FeedBackActivity
import com.tools.countdown.ui.mine.viewmodel.MineViewModel
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import org.greenrobot.eventbus.EventBus
import unnamed.ClipboardUtil
import unnamed.DateUtils
import unnamed.DialogUtils
import unnamed.DrawableUtils
import org.greenrobot.eventbus.Subscribe
import unnamed.KeyValueStore
import java.util.Date

class MineFragment : BaseLazyFragment<MineViewModel, FragmentUserBinding>() {

    private fun initListener() {
        mDataBinding.tvFillingNumber.setOnClickListener { onRecordNumberClick() }
        mDataBinding.tvFeedback.setOnClickListener { onFeedbackClick() }
        mDataBinding.tvAgreementUser.setOnClickListener { onUserAgreementClick() }
        mDataBinding.tvAgreementPrivacy.setOnClickListener { onPrivacyClick() }
        mDataBinding.tvAboutUs.setOnClickListener { onAboutClick() }
        mDataBinding.tvService.setOnClickListener { onContactServiceClick() }
        mDataBinding.tvEditDateFormat.setOnClickListener { onDateFormatClick() }

        // The widget settings screen is opened only from the reward ad's onSuccess callback;
        // nothing else in this handler opens it.
        mDataBinding.tvBuildSmallWidget.setOnClickListener {
            // 看完广告后进入小组件设置
            (requireActivity() as BaseActivity<*, *>).showRewardAd(onSuccess = {
                SmallWidgetSettingActivity.start(requireContext())
            })
        }
    }

    private fun onContactServiceClick() {
        DialogUtils.showContactServiceDialog(requireActivity())
    }

    private fun onAboutClick() {
        startActivity(Intent(requireContext(), AboutUsActivity::class.java))
    }


    private fun onDateFormatClick() {
        // The dialog hands back the chosen pattern. It is saved first, then rendered here as a
        // sample, then posted so other subscribers can follow the change.
        DialogUtils.showDateFormatDialog(requireActivity()) {
            KeyValueStore.put("DATE_SHOW_TYPE", it)
            mDataBinding.tvDateFormat.text = DateUtils.formatDate(Date(), it)
            EventBus.getDefault().post(DateFormatChangedEvent(it))
        }
    }

    private fun onPrivacyClick() {
        startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("url", AppConfig.privacyUrl)
        })
    }

    private fun onUserAgreementClick() {
        startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("url", AppConfig.userAgreementUrl)
        })
    }

    private fun onFeedbackClick() {
        startActivity(Intent(requireContext(), FeedBackActivity::class.java))
    }

    /**
     * Copies the record number to the clipboard, then opens the record page in the in-app web
     * view.
     */
    private fun onRecordNumberClick() {
        ClipboardUtil.copyToClipboard(AppConfig.recordNumber)
        startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("url", AppConfig.recordUrl)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user
    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarView(mDataBinding.vStatusBar)
            .init()
        mDataBinding.tvFillingNumber.text = "备案号：" + AppConfig.recordNumber
        initListener()
    }

    override fun initDataObserver() {
    }


    override fun lazyLoadData() {

        (requireActivity() as BaseActivity<*, *>).loadExpressBannerAd(
            mDataBinding.adContainerView,
            "UserFragment"
        )
        // The ad icon reflects the ad-free flag as read at load time. After that, the two event
        // handlers below keep it in step.
        if (AppConfig.isAdFree()) {
            DrawableUtils.clearDrawable(mDataBinding.tvBuildSmallWidget)
        } else {
            DrawableUtils.setDrawable(mDataBinding.tvBuildSmallWidget, R.drawable.ic_mine_ad)
        }
        // When nothing is saved, the pattern yyyy年MM月dd日 (EE) is used. toString turns the stored
        // value into the pattern string that formatDate needs.
        mDataBinding.tvDateFormat.text =
            DateUtils.formatDate(Date(), KeyValueStore.get(
                "DATE_SHOW_TYPE", "yyyy年MM月dd日 (EE)").toString())

    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * The bus dispatches on the parameter type, RemoveAdStartFeed or AddAdStartFeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The flag is saved before the banner is hidden, so a later lazyLoadData also clears the
        // icon instead of restoring it.
        AppConfig.setAdFree(true)
        mDataBinding.adContainerView.visibility = View.GONE
        DrawableUtils.clearDrawable(mDataBinding.tvBuildSmallWidget)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        // Reverses the ad-free handler: it clears the flag, shows the container again and reloads
        // the banner, since the other handler only hid the container.
        AppConfig.setAdFree(false)
        mDataBinding.adContainerView.visibility = View.VISIBLE

        (requireActivity() as BaseActivity<*, *>).loadExpressBannerAd(
            mDataBinding.adContainerView,
            "UserFragment"
        )
        DrawableUtils.setDrawable(mDataBinding.tvBuildSmallWidget, R.drawable.ic_mine_ad)

    }

    override fun regEvent(): Boolean {
        return true
    }
}
