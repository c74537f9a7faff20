/*
 * Binds the drawer's category rows, each showing the category's name and icon from classifyBean
 * and its item count.
 */
package com.tools.countdown.ui.countdown.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.ClassifyCountBean

/**
 * 左侧拉出分类适配器
 *
 */
class DrawerClassifyAdapter : BaseQuickAdapter<ClassifyCountBean, BaseViewHolder>(R.layout.layout_drawer_item) {
    override fun convert(holder: BaseViewHolder, item: ClassifyCountBean) {
        holder.setText(R.id.tv_classify_name, item.classifyBean.eventName)
        holder.setImageResource(R.id.ic_classify_logo, item.classifyBean.iconResource)
        // The count is turned into a String because an Int passed to setText would be read as a
        // string resource id.
        holder.setText(R.id.tv_count, item.itemCount.toString())
    }
}
