/*
 * Binds each year group to a row that holds a nested list, which HolidaysChildAdapter fills with
 * that group's entries.
 */
package com.tools.countdown.ui.tool.adapter

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.databinding.ItemHolidaysBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DimenUtils

class HolidaysAdapter : BaseQuickAdapter<HolidaysModel, BaseDataBindingHolder<ItemHolidaysBinding>>(R.layout.item_holidays) {
    override fun convert(holder: BaseDataBindingHolder<ItemHolidaysBinding>, item: HolidaysModel) {
        holder.dataBinding?.let {
            it.recyclerView.apply {
                // A recycled row keeps its layout manager, divider and child adapter, so they are
                // set up only on the first bind. Adding the decoration on every bind would stack
                // dividers.
                if (layoutManager == null) {
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(context)
                            .size(DimenUtils.dp(1))
                            .margin(DimenUtils.dp(12))
                            .color(Color.parseColor("#14000000"))
                            .build()
                    )
                    adapter = HolidaysChildAdapter()
                }
            }
            (it.recyclerView.adapter as? HolidaysChildAdapter)?.setList(item.list)
        }
    }
}
