/*
 * Binds each event-with-countdown to a list row: the event name is always set, while the day count
 * and the "day" label are shown only when a countdown is attached.
 */
package com.tools.countdown.ui.event.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.EventWithCountdownBean
import unnamed.hide
import unnamed.show

class EventAdapter : BaseQuickAdapter<EventWithCountdownBean, BaseViewHolder>(R.layout.layout_event_item) {
    override fun convert(holder: BaseViewHolder, item: EventWithCountdownBean) {
        holder.setText(R.id.tv_event_name, item.eventBean.eventName)
        val textView = holder.getView<TextView>(R.id.tv_days)
        // Rows are recycled, so each branch sets the visibility of both views; otherwise a reused
        // row could keep an old number.
        if (item.countdownDayBean == null) {
            textView.hide()
            holder.setGone(R.id.day, true)
        } else {
            holder.setVisible(R.id.day, true)
            textView.show()
            // The count is shown as plain text, so an itemBetweenDay of 12 shows "12".
            textView.text = item.countdownDayBean.itemShowing.itemBetweenDay.toString()
        }
    }
}
