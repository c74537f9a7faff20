/*
 * Keeps home-screen widget records in the database in step with the launcher, and renders each
 * widget. Pinning puts a bean into an intent's customExtras bundle. createWidget reads the bean
 * back, stamps it with the real widget id, stores it and calls update. update loads the record by
 * widget id, or inserts a default record when a size is given, then picks a factory by type,
 * prepares the bean and pushes the built views to AppWidgetManager. Database work runs in fresh
 * IO-dispatcher scopes, so callers return before it finishes.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.countdownfy.chamberlain.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.db.entity.SmallWidgetBean
import com.tools.countdown.db.entity.SmallWidgetSize
import com.tools.countdown.small_widget.receiver.SmallWidgetCreatorReceiver
import com.tools.countdown.small_widget.receiver.SmallWidgetMiddleProvider
import com.tools.countdown.small_widget.receiver.SmallWidgetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SmallWidgetManager {

    /**
     * Takes the first stored row for the id, or null when there is none; any further rows with the
     * same id are ignored.
     */
    private fun queryBeanById(widgetId: Int): SmallWidgetBean? {
        return DatabaseProvider.getInstance().getDatabase().smallWidgetDao().queryByWidgetId(widgetId)
            .firstOrNull()
    }

    fun deleteWidget(appWidgetId: Int) {
        // Fire-and-forget: the new scope has no parent job, so nothing can await or cancel the
        // delete.
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseProvider.getInstance().getDatabase().smallWidgetDao().delete(appWidgetId)
        }
    }

    fun createWidget(context: Context, intent: Intent?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Does nothing when the intent, its extras or the widget id are missing.
            intent?.extras?.takeIf { it.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID) }?.let { extras ->
                val widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                // Reads the bundle built in requestPinWidget. If the bean is absent, update still
                // runs without a size, and then draws only if a row already exists.
                extras.getBundle("customExtras")?.getParcelable<SmallWidgetBean>("SMALL_WIDGET_DETAIL")
                    ?.let { widgetDetail ->
                        widgetDetail.widgetId = widgetId
                        DatabaseProvider.getInstance().getDatabase().smallWidgetDao()
                            .insert(widgetDetail)
                    }
                update(context, AppWidgetManager.getInstance(context), widgetId)
            }
        }
    }

    fun updateWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?,
        size: SmallWidgetSize
    ) {
        // A null id array is a no-op; each id gets its own update and coroutine.
        appWidgetIds?.forEach { update(context, appWidgetManager, it, size) }
    }

    fun update(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        size: SmallWidgetSize? = null
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val widgetDetail = queryBeanById(appWidgetId) ?: run {
                // With neither a stored row nor a size there is nothing to draw, so the coroutine
                // ends here.
                val sizeName = size?.name ?: return@launch
                // Builds and stores a default record. For example, size Middle gives type
                // DEFAULT_MIDDLE with smallWidgetSize "Middle", so later updates find the row
                // without needing a size.
                SmallWidgetBean(
                    type = when (size) {
                        SmallWidgetSize.Small -> "DEFAULT_SMALL"
                        SmallWidgetSize.Middle -> "DEFAULT_MIDDLE"
                    },
                    widgetId = appWidgetId,
                    templateResource = R.layout.include_default_small_widget,
                    smallWidgetSize = sizeName
                ).also {
                    DatabaseProvider.getInstance().getDatabase().smallWidgetDao().insert(it)
                }
            }
            // Both default types use DefaultSmallWidgetFactory; any other type string falls
            // through to SmallWidgetContentFactory.
            val widgetFactory = when (widgetDetail.type) {
                "DEFAULT_SMALL", "DEFAULT_MIDDLE" -> DefaultSmallWidgetFactory()
                else -> SmallWidgetContentFactory()
            }
            // Called on the same bean before the factory builds the views from it.
            SmallWidgetPreparer.prepare(widgetDetail)
            appWidgetManager.updateAppWidget(
                appWidgetId,
                widgetFactory.create(appWidgetId, context, widgetDetail)
            )
        }
    }

    fun requestPinWidget(context: Context, widgetDetail: SmallWidgetBean) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Only the exact string "Middle" selects the middle provider; any other value, including
        // null, uses the small one.
        val myProvider = ComponentName(
            context,
            if (widgetDetail.smallWidgetSize == "Middle") SmallWidgetMiddleProvider::class.java
            else SmallWidgetProvider::class.java
        )
        // Below API 26 this method does nothing, and shows no message either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                val intent = Intent(
                    context,
                    SmallWidgetCreatorReceiver::class.java
                ).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    // This key and SMALL_WIDGET_DETAIL must match what createWidget reads;
                    // otherwise the pinned widget is saved without its bean.
                    putExtra("customExtras", Bundle().apply {
                        putParcelable("SMALL_WIDGET_DETAIL", widgetDetail)
                    })
                }
                // With request code 0 and FLAG_UPDATE_CURRENT, each pin request replaces the
                // extras of the previous pending broadcast.
                val successCallback = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
            } else {
                // Shown when the launcher cannot pin widgets.
                ToastUtils.showShort("该设备不支持添加小部件")
            }
        }
    }
}
