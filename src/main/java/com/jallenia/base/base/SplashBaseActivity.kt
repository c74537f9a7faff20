package com.jallenia.base.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jallenia.ad.SQAdManager

/**
 * Base of the launch screen: makes the view model [VM] and the data binding [B] of [layoutId],
 * then calls [initView] and [initDataObserver]. The ad SDK calls [coldLaunchSplashAfterToMain]
 * once it is set up on a cold launch.
 */
abstract class SplashBaseActivity<VM : BaseViewModel<*>, B : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: VM
    lateinit var mDataBinding: B

    abstract val layoutId: Int

    abstract fun initView()

    abstract fun initDataObserver()

    /** Called when the ad SDK is ready after a cold launch: show the splash ad, then go on. */
    abstract fun coldLaunchSplashAfterToMain()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, layoutId)
        mDataBinding.lifecycleOwner = this
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[typeArgument(javaClass, SplashBaseActivity::class.java, 0) as Class<VM>]
        initView()
        initDataObserver()
    }

    /** Shows the splash ad in [container]; [onFinish] runs when it is over. */
    fun showSplashAd(container: ViewGroup, onFinish: () -> Unit) =
        SQAdManager.showSplashAd(this, container, onFinish)

    fun bindNativeAd(view: View?, tag: String) = SQAdManager.loadAd(this, view, tag)
}
