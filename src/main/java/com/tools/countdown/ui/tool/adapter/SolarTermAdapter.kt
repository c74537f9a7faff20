/*
 * Binds each HolidaysChildModel of the solar-term grid to an ItemSolarTermBinding cell. Only name
 * and monthDay are shown; week and content are ignored here.
 */
package com.tools.countdown.ui.tool.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.databinding.ItemSolarTermBinding

/** One solar term (节日节气 grid): its name and date. */
class SolarTermAdapter :
    BaseQuickAdapter<HolidaysChildModel, BaseDataBindingHolder<ItemSolarTermBinding>>(R.layout.item_solar_term) {

    override fun convert(holder: BaseDataBindingHolder<ItemSolarTermBinding>, item: HolidaysChildModel) {
        holder.dataBinding?.let {
            it.tvName.text = item.name
            // monthDay is the M月d日 text built in FestivalAndSolarTermViewModel.
            it.tvDate.text = item.monthDay
        }
    }
}
