/*
 * Binds classifications to grid cells that show a background image and the event name. Once the
 * cell at position 0 is laid out, its height goes to the optional listener. With no listener,
 * nothing is reported.
 */
package com.tools.countdown.ui.classify.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.ClassifyBean

class ClassifySelectAdapter(
    private val heightListener: ((Int) -> Unit)? = null
) : BaseQuickAdapter<ClassifyBean, BaseViewHolder>(R.layout.layout_classify_item) {

    private fun notifyHeight(adapter: ClassifySelectAdapter, holder: BaseViewHolder) {
        heightListener?.invoke(holder.itemView.height)
    }


    override fun convert(holder: BaseViewHolder, item: ClassifyBean) {
        if (holder.layoutPosition == 0) {
            // Posting waits for layout, so the reported height is the measured one rather than 0.
            // This repeats whenever position 0 is rebound.
            holder.itemView.post {
                notifyHeight(this, holder)
            }
        }
        holder.setImageResource(R.id.iv_background, item.backgroundResource)
        holder.setText(com.jallenia.ad.R.id.tv_name, item.eventName)
    }


}
