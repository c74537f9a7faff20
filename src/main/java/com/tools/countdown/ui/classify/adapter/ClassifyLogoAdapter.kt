/*
 * Lists logo drawable resources and highlights the one equal to the selected resource by
 * repainting its frame's shape fill. setSelectedResource swaps the selection and rebinds every
 * item, so the old highlight is cleared and the new one is drawn.
 */
package com.tools.countdown.ui.classify.adapter

import android.graphics.Color
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import unnamed.DimenUtils

class ClassifyLogoAdapter(private var selectedResource: Int) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.layout_classify_logo_item) {

    fun setSelectedResource(resource: Int) {
        selectedResource = resource
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_logo, item)
        val fm = holder.getView<ShapeFrameLayout>(R.id.fl_logo)
        // Both branches set the fill and the 2dp corner radius, because a recycled holder may
        // still carry the highlight from an earlier item. The null-safe chain skips styling when
        // the frame has no shape builder.
        if (selectedResource == item) {
            fm.shapeBuilder
                ?.setShapeSolidColor(Color.parseColor("#FFFF7DB3"))
                ?.setShapeCornersRadius(DimenUtils.dp(2).toFloat())
                ?.into(fm)
        } else {
            fm.shapeBuilder
                ?.setShapeSolidColor(Color.TRANSPARENT)
                ?.setShapeCornersRadius(DimenUtils.dp(2).toFloat())
                ?.into(fm)
        }
    }

}
