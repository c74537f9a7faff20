/*
 * Builds a small widget's RemoteViews by choosing the small or middle layout from the bean's size.
 * The two default types make the whole container open the default settings screen. Every other
 * type gets a transparent background and an emptied container, and the view from the subclass's
 * createContent is added to it. Subclasses supply only createContent, while create decides whether
 * and when it is called.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.SmallWidgetBean
import com.tools.countdown.ui.countdown.activity.DefaultWidgetSettingActivity

abstract class SmallWidgetFactory {

    fun create(appWidgetId: Int, context: Context, smallWidgetBean: SmallWidgetBean): RemoteViews {
        // Any size other than exactly "Small" gets the middle layout.
        val remoteView = RemoteViews(
            context.packageName,
            if (smallWidgetBean.smallWidgetSize == "Small") R.layout.layout_small_widget else R.layout.layout_small_widget_middle
        )
        if (smallWidgetBean.type == "DEFAULT_SMALL" ||
            smallWidgetBean.type == "DEFAULT_MIDDLE"
        ) {
            val intent = Intent(context, DefaultWidgetSettingActivity::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent.putExtra("SMALL_WIDGET_TYPE", smallWidgetBean.type)
            // The widget id is also the PendingIntent request code, so each widget gets its own
            // intent, and FLAG_UPDATE_CURRENT replaces its extras.
            remoteView.setOnClickPendingIntent(
                R.id.ll_container,
                PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        } else {
            remoteView.setInt(
                R.id.ll_container,
                "setBackgroundResource",
                R.drawable.shape_small_widget_background_transparent
            )
            // Removes the layout's existing children so that only the content added below fills
            // the container.
            remoteView.removeAllViews(R.id.ll_container)
            val intent = Intent()
            remoteView.setOnClickPendingIntent(
                R.id.ll_container,
                PendingIntent.getActivity(
                    context,
                    appWidgetId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            // createContent runs only in this non-default branch.
            remoteView.addView(R.id.ll_container, createContent(appWidgetId, context, smallWidgetBean))
        }
        return remoteView
    }

    protected abstract fun createContent(
        appWidgetId: Int,
        context: Context,
        smallWidgetBean: SmallWidgetBean
    ): RemoteViews
}
