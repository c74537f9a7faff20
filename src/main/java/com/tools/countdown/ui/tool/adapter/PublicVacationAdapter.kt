/*
 * Two nested list adapters for the public-festival section. The outer adapter renders each
 * HolidaysModel group as a year title plus an inner RecyclerView. The inner adapter renders one
 * festival row per HolidaysChildModel.
 */
package com.tools.countdown.ui.tool.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.databinding.ItemPublicVacationBinding
import com.tools.countdown.databinding.ItemPublicVacationChildBinding

/** The public festivals (公众节日) by group: a title and the group's festivals in an inner list. */
class PublicVacationAdapter :
    BaseQuickAdapter<HolidaysModel, BaseDataBindingHolder<ItemPublicVacationBinding>>(R.layout.item_public_vacation) {

    override fun convert(holder: BaseDataBindingHolder<ItemPublicVacationBinding>, item: HolidaysModel) {
        holder.dataBinding?.let {
            // The group's year text with 年 appended.
            it.tvTitle.text = item.year + "年"
            // Holders are recycled, so the inner list gets its layout manager and adapter only on
            // first bind. Later binds reuse them and only replace the list through setList.
            if (it.recyclerView.layoutManager == null) {
                // The inner list does not scroll by itself, so scroll gestures go to the outer
                // list.
                it.recyclerView.isNestedScrollingEnabled = false
                it.recyclerView.layoutManager = LinearLayoutManager(context)
                it.recyclerView.adapter = PublicVacationChildAdapter()
            }
            (it.recyclerView.adapter as PublicVacationChildAdapter).setList(item.list)
        }
    }
}

/** One festival: its name, its date and weekday, and its lunar date. */
class PublicVacationChildAdapter :
    BaseQuickAdapter<HolidaysChildModel, BaseDataBindingHolder<ItemPublicVacationChildBinding>>(R.layout.item_public_vacation_child) {

    override fun convert(holder: BaseDataBindingHolder<ItemPublicVacationChildBinding>, item: HolidaysChildModel) {
        holder.dataBinding?.let {
            it.tvName.text = item.name
            // monthDay, week and content joined by single spaces; for festivals, content is 农历
            // followed by the server's lunar date.
            it.tvDate.text = "${item.monthDay} ${item.week} ${item.content}"
        }
    }
}
