package com.tools.countdown

import android.app.Application
import com.didichuxing.doraemonkit.util.Utils
import unnamed.AppContext

/**
 * The application object the manifest names: it hands the application context to the parts that
 * need one outside an activity (preferences, database, widgets).
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.context = this
        // DoKit's toasts and clipboard reach the application through it
        Utils.init(this)
    }
}
