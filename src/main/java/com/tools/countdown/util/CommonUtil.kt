package com.tools.countdown.util

import android.content.pm.PackageManager
import unnamed.AppContext

object CommonUtil {
    /** The channel the app was built for: the manifest's `CHANNEL` meta-data, empty without one. */
    fun getRealChannel(): String {
        val context = AppContext.context
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("CHANNEL")?.toString() ?: ""
    }
}
