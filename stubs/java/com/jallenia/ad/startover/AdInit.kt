// Stand-in for the maker's ad SDK (com.jallenia.ad), which no registry serves: set-up at launch.
// No ad network is contacted. Once the agreement is accepted it reports itself set up and tells the
// launch screen (a SplashBaseActivity) to go on; until then it asks for the agreement.
package com.jallenia.ad.startover

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.config.AdConfig
import com.jallenia.base.base.SplashBaseActivity

object AdInit {

    private var listener: AdInitListener? = null

    /** The id the ad business gives this install; the stand-in has none. */
    val businessId: String = ""

    /** The device model, sent along with sign-in. */
    val model: String
        get() = Build.MODEL

    /** Whether this install is on the ad network's black list; the stand-in lists none. */
    fun isBlackAd(): Boolean = false

    fun initAdForSplash(app: Application, acceptedAgreement: Boolean, config: AdConfig, listener: AdInitListener) {
        this.listener = listener
        SQAdManager.watch(app)
        Handler(Looper.getMainLooper()).post {
            if (acceptedAgreement) ready() else this.listener?.showYinSi()
        }
    }

    fun acceptedAgreementForSplash(app: Application, listener: AdInitListener) {
        this.listener = listener
        Handler(Looper.getMainLooper()).post { ready() }
    }

    fun onDestroyForSplash() {
        listener = null
    }

    private fun ready() {
        val current = listener ?: return
        current.adInitCallBack()
        current.uMengInitCallBack()
        (current as? SplashBaseActivity<*, *>)?.coldLaunchSplashAfterToMain()
    }
}
