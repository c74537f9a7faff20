/*
 * Connects the small home-screen widget to SmallWidgetManager. Update requests are forwarded
 * tagged SmallWidgetSize.Small, and each deleted id is removed individually. Resize and disable
 * callbacks only run the default framework behaviour.
 */
package com.tools.countdown.small_widget.receiver

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle

import com.tools.countdown.db.entity.SmallWidgetSize

import unnamed.SmallWidgetManager

/**
 * 小部件接收器
 */
class SmallWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Same path as the middle provider; only the size tag differs, so both widget sizes share
        // one update routine.
        SmallWidgetManager.updateWidgets(
            context,
            appWidgetManager,
            appWidgetIds,
            SmallWidgetSize.Small
        )
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /***
     * 当删除一个实例的小工具时，该方法会被调用
     * @param context     上下文对象
     * @param appWidgetIds  应用程序小工具id
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Deletes ids one by one; a null array does nothing.
        appWidgetIds?.forEach {
            SmallWidgetManager.deleteWidget(it)
        }
    }

    /***
     * 当应用程序的最后一个实例的小工具被删除时，该方法会被调用
     * @param context     上下文对象
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

}
