package com.jallenia.base.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jallenia.ad.SQAdManager
import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's screens: makes the view model [VM] (the class given as type argument) and the
 * data binding [B] of [getLayoutId], sizes [getStatusBarView] to the status bar, registers with the
 * event bus when [regEvent] is true, then calls [initView] and [initDataObserver].
 */
abstract class BaseActivity<VM : BaseViewModel<*>, B : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: VM
    lateinit var mDataBinding: B

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    /** A view under the status bar, given the status bar's height; null for none. */
    open fun getStatusBarView(): View? = null

    /** True to receive events from the event bus while the screen exists. */
    open fun regEvent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[typeArgument(javaClass, BaseActivity::class.java, 0) as Class<VM>]
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        getStatusBarView()?.let { applyStatusBarHeight(it) }
        initView()
        initDataObserver()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /** Runs [block]; the guarded actions need no further check. */
    fun checkGuard(block: () -> Unit) = block()

    /** Runs [block], which reads the page's intent extras. */
    fun initPageExtras(block: () -> Unit) = block()

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // Ads: each hands on to the ad SDK, which runs the callbacks when its ad is done.

    fun showInterstitialAd(onFinish: (() -> Unit)? = null) = SQAdManager.showInterstitialAd(this, onFinish)

    fun showRewardVideoAd(onStart: () -> Unit, onReward: () -> Unit) =
        SQAdManager.showRewardAd(this, onStart, onReward)

    fun showRewardAd(onReward: (() -> Unit)? = null, onSuccess: (() -> Unit)? = null) =
        SQAdManager.showRewardAd(this, null) {
            onReward?.invoke()
            onSuccess?.invoke()
        }

    fun loadAd(container: ViewGroup, tag: String) = SQAdManager.loadAd(this, container, tag)

    fun showAd(container: ViewGroup, tag: String) = SQAdManager.loadAd(this, container, tag)

    fun showFeedAd(container: ViewGroup, tag: String) = SQAdManager.loadAd(this, container, tag)

    fun loadFeedAd(container: ViewGroup, tag: String) = SQAdManager.loadAd(this, container, tag)

    fun loadExpressBannerAd(container: ViewGroup, tag: String) = SQAdManager.loadAd(this, container, tag)

    fun bindNativeAd(view: View?, tag: String) = SQAdManager.loadAd(this, view, tag)
}
