/*
 * Binds each classification-with-countdown row to a list item. The name and the showing text go
 * into text views. The icon resource is loaded into the logo image through Glide, using the
 * adapter's context.
 */
package com.tools.countdown.ui.classify.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.ClassifyWithCountdownDayBean

class ClassifyAdapter : BaseQuickAdapter<ClassifyWithCountdownDayBean, BaseViewHolder>(R.layout.layout_main_classify_item) {

    override fun convert(holder: BaseViewHolder, item: ClassifyWithCountdownDayBean) {
        holder.setText(R.id.tv_classify_name, item.classifyBean.eventName)
        val imageView = holder.getView<ImageView>(R.id.iv_logo)
        // Glide decodes off the main thread and binds the result to this holder's image view once
        // it is loaded.
        Glide.with(context).load(item.classifyBean.iconResource)
            .into(imageView)
        holder.setText(R.id.tv_item_showing, item.showingText)
    }
}
