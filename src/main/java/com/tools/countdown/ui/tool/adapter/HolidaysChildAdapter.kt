/*
 * Copies the month-day, weekday, name and styled content of one entry into the four text views of
 * its row. Nothing is bound when the holder has no data binding.
 */
package com.tools.countdown.ui.tool.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.databinding.ItemHolidaysChildBinding

class HolidaysChildAdapter : BaseQuickAdapter<HolidaysChildModel, BaseDataBindingHolder<ItemHolidaysChildBinding>>(R.layout.item_holidays_child) {
    override fun convert(holder: BaseDataBindingHolder<ItemHolidaysChildBinding>, item: HolidaysChildModel) {
        holder.dataBinding?.let {
            it.tvMonthDay.text = item.monthDay
            it.tvWeek.text = item.week
            it.tvName.text = item.name
            it.tvContent.text = item.content
        }
    }
}
