package unnamed

import android.content.Context
import android.widget.RemoteViews

import com.tools.countdown.db.entity.SmallWidgetBean

/**
 * The factory of the DEFAULT_SMALL / DEFAULT_MIDDLE rows. SmallWidgetFactory.create draws those
 * itself (the container keeps its default content and opens DefaultWidgetSettingActivity), so the
 * content here is only the row's own template, include_default_small_widget.
 */
class DefaultSmallWidgetFactory : SmallWidgetFactory() {
    override fun createContent(
        appWidgetId: Int,
        context: Context,
        smallWidgetBean: SmallWidgetBean
    ): RemoteViews = RemoteViews(context.packageName, smallWidgetBean.templateResource)
}
