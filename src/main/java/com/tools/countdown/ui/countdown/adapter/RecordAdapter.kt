/*
 * Fills each record row from a RecordBean with three values: the event name, the day count and the
 * target-day string. The adapter keeps no state, and each bind reads only the given item.
 */
package com.tools.countdown.ui.countdown.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.RecordBean

class RecordAdapter : BaseQuickAdapter<RecordBean, BaseViewHolder>(R.layout.layout_record_item) {
    override fun convert(holder: BaseViewHolder, item: RecordBean) {
        val tvName: TextView = holder.getView(R.id.tv_event_name)
        val tvBetweenday: TextView =
            holder.getView(R.id.tv_between_day)
        val tvTargetDate: TextView = holder.getView(R.id.tv_target_date)
        // The between-text is appended straight after the event name, with no separator.
        tvName.text = item.eventName + item.itemShowing.itemBetweenText
        tvBetweenday.text = item.itemShowing.itemBetweenDay.toString()
        tvTargetDate.text = item.itemShowing.itemTargetDay
    }
}
