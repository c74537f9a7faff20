// Stand-in for the maker's ad SDK (com.jallenia.ad), which no registry serves: it loads and shows
// no ad. Each call runs its callbacks at once, so the code behind every ad runs (a reward counts as
// earned). It does track whether the app came back from the background, as the SDK does.
package com.jallenia.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

object SQAdManager {

    private var startedActivities = 0
    private var wentToBackground = false
    private var fromBack = false
    private var watchedApp: Application? = null

    /** True when only the splash ad is to be shown (no other ads); the stand-in allows all. */
    fun isOnlySplashAd(): Boolean = false

    /** True once after the app came back to the foreground from the background. */
    fun isFromBack(): Boolean {
        val back = fromBack
        fromBack = false
        return back
    }

    /** Follows the app's activities to know when it goes to the background and comes back. */
    internal fun watch(app: Application) {
        if (watchedApp === app) return
        watchedApp = app
        startedActivities = 0
        wentToBackground = false
        fromBack = false
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0 && wentToBackground) {
                    wentToBackground = false
                    fromBack = true
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (--startedActivities == 0 && !activity.isChangingConfigurations) {
                    wentToBackground = true
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Splash ad: none, so it is over at once. */
    fun showSplashAd(activity: Activity, container: ViewGroup, onFinish: () -> Unit) = onFinish()

    /** Interstitial ad: none, so it is closed at once. */
    fun showInterstitialAd(activity: Activity, onFinish: (() -> Unit)?) {
        onFinish?.invoke()
    }

    /** Reward ad: none; it counts as started and as watched to the end (reward earned). */
    fun showRewardAd(activity: Activity, onStart: (() -> Unit)?, onReward: () -> Unit) {
        onStart?.invoke()
        onReward()
    }

    /** Banner, feed and native ads: none, so [container] stays as it is. */
    fun loadAd(activity: Activity, container: View?, tag: String) {}
}
