/*
 * Shows background drawable resources and marks the item equal to the selected resource with a
 * selection indicator. After the item at position 0 is laid out, its height is passed to the
 * constructor's listener, so a caller can size its container to one row.
 */
package com.tools.countdown.ui.classify.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R

class ClassifyBackgroundAdapter(
    private var selectedResource: Int,
    private val onHeightMeasureListener: (Int) -> Unit
) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.layout_classify_background_item) {

    private fun notifyHeight(adapter: ClassifyBackgroundAdapter, holder: BaseViewHolder) {
        onHeightMeasureListener(holder.itemView.height)
    }

    /**
     * Rebinds every item, because the previously selected item and the new one can be anywhere in
     * the list.
     */
    fun setSelectedResource(resource: Int) {
        selectedResource = resource
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        if (holder.layoutPosition == 0) {
            // Posting defers the read until after layout, since a freshly bound view can still
            // report a height of 0. Position 0 is bound again on every rebind, so the listener can
            // fire more than once.
            holder.itemView.post {
                notifyHeight(this, holder)
            }
        }
        if (item == selectedResource) {
            holder.setVisible(R.id.iv_selected, true)
        } else {
            holder.setGone(R.id.iv_selected, true)
        }
        holder.setImageResource(R.id.iv_background, item)
    }
}
