package com.tools.countdown.ui.classify.adapter

import android.graphics.Color
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import unnamed.DimenUtils

/**
 * selectedPosition is matched against item drawable ids, so it must hold an item value, not an
 * index.
 */
class ClassifyLogoAdapter(private var selectedPosition: Int) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.layout_classify_logo_item) {

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_logo, item)
        val fm = holder.getView<ShapeFrameLayout>(R.id.fl_logo)
        if (selectedPosition == item) {
            fm.shapeBuilder
                ?.setShapeSolidColor(Color.parseColor("#FFFF7DB3"))
                ?.setShapeCornersRadius(DimenUtils.dp(2).toFloat())
                ?.into(fm)
        } else {
            // The unselected branch must restyle too, because a recycled holder keeps the previous
            // pink fill.
            fm.shapeBuilder
                ?.setShapeSolidColor(Color.TRANSPARENT)
                ?.setShapeCornersRadius(DimenUtils.dp(2).toFloat())
                ?.into(fm)
        }
    }

}
