package com.tools.countdown.ui.event.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.EventGroupBean
import unnamed.AppConfig

class EventGroupAdapter : BaseQuickAdapter<EventGroupBean, BaseViewHolder>(R.layout.layout_event_group_item) {

    override fun convert(holder: BaseViewHolder, item: EventGroupBean) {
        holder.setImageResource(R.id.iv_event_group_background, item.backgroundResource)
        holder.setText(R.id.tv_event_group_name, item.groupName)
        // The ad marker is visible on group items only while ads are enabled in AppConfig.
        holder.setVisible(R.id.iv_ad, !AppConfig.isAdFree())
    }

}
