package com.tools.countdown.ui.countdown.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R

class RemindingAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_reminding_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The view id comes from com.jallenia.ad.R, not this module's R; the item is quoted.
        holder.setText(com.jallenia.ad.R.id.tv_name, "\"" + item + "\"" + "就是今天")
    }
}
