/*
 * Binds countdown rows for a selection dialog, marking the row whose id equals selectedId by
 * activating its selector image and showing the event name, target date and days between.
 */
package com.tools.countdown.ui.countdown.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.CountdownDayBean
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 倒数日选择弹框Adapter
 *
 */
class CountdownDialogAdapter protected constructor() : BaseQuickAdapter<CountdownDayBean, BaseViewHolder>(0),
    LoadMoreModule {
    /**
     * Id of the marked countdown; 0 marks no row unless a countdown has id 0.
     */
    private var selectedId = 0
    override fun convert(holder: BaseViewHolder, item: CountdownDayBean) {
        val ivSelector = holder.getView<ImageView>(R.id.iv_selector)
        // Activation is recomputed on every bind, so a recycled row does not keep an old mark;
        // e.g. item.id 5 with selectedId 5 is marked.
        ivSelector.isActivated = selectedId == item.id
        holder.setText(R.id.tv_event_name, item.eventName)
        holder.setText(R.id.tv_target_date, item.itemShowing.itemTargetDay)
        holder.setText(R.id.tv_between_day, item.itemShowing.itemBetweenDay.toString())
    }
}
