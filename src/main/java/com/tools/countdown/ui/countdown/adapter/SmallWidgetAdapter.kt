/*
 * Shows each widget model's preview image. It marks the row whose layout position equals
 * selectedPosition, which the caller gives at construction. setSelectedPosition changes that value
 * and rebinds every row.
 */
package com.tools.countdown.ui.countdown.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.SmallWidgetModelBean

class SmallWidgetAdapter(
    private var selectedPosition: Int
) :
    BaseQuickAdapter<SmallWidgetModelBean, BaseViewHolder>(R.layout.adapter_small_widget) {
    override fun convert(holder: BaseViewHolder, item: SmallWidgetModelBean) {
        holder.setImageResource(R.id.iv_model, item.displayResource)
        if (holder.layoutPosition == selectedPosition) {
            holder.setVisible(R.id.iv_selected, true)
        } else {
            // Unselected rows set iv_selected to gone rather than invisible, so the view takes no
            // space.
            holder.setGone(R.id.iv_selected, true)
        }
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        this.notifyDataSetChanged()

    }
}
