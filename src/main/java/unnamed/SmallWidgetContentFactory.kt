/*
 * Builds the inner content view for a small widget by inflating the bean's own template layout and
 * filling in the event name and the day count as text, so that SmallWidgetFactory can add it to
 * its container.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews

import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.SmallWidgetBean

class SmallWidgetContentFactory : SmallWidgetFactory() {
    override fun createContent(
        appWidgetId: Int,
        context: Context,
        smallWidgetBean: SmallWidgetBean
    ): RemoteViews {
        val remoteView = RemoteViews(context.packageName, smallWidgetBean.templateResource)
        remoteView.setTextViewText(R.id.tv_event_name, smallWidgetBean.showEventName)
        remoteView.setTextViewText(R.id.tv_between_day, smallWidgetBean.targetDays.toString())
        return remoteView
    }
}
