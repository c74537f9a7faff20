/*
 * Launches another installed app when a small widget is tapped; the broadcast must carry the
 * action ACTION_WIDGET_CLICK and the target package name as an extra.
 */
package com.tools.countdown.small_widget.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.didichuxing.doraemonkit.util.ToastUtils

class SmallWidgetClickReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "ACTION_WIDGET_CLICK") {
            val packageName = intent.getStringExtra("SMALL_WIDGET_CLICK_PACKAGE_NAME")
            if (packageName != null) {
                // A missing package extra and a package with no launchable entry both end in the
                // same short toast, so nothing is started.
                val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    context.startActivity(launchIntent)
                } else {
                    ToastUtils.showShort("应用不存在")
                }
            } else {
                ToastUtils.showShort("应用不存在")
            }
        }
    }
}
