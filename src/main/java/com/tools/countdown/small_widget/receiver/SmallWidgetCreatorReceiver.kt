/*
 * Receives a widget-creation broadcast and hands its context and intent to
 * SmallWidgetManager.createWidget.
 */
package com.tools.countdown.small_widget.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import unnamed.SmallWidgetManager

/**
 * 桌面小部件创建接收器
 */
class SmallWidgetCreatorReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val bundle = intent?.extras
        bundle?.keySet()?.iterator()?.forEach { key ->
            val value = bundle.get(key)
            var id = -1
            if (value is IntArray) {
                for (widgetId in value) {
                    id = widgetId
                    break
                }
            }
        }

        // Runs even when the intent or its extras are null, passing the nullable intent on
        // unchanged.
        SmallWidgetManager.createWidget(context, intent)
    }
}
