/*
 * Binds ARGB color ints to swatches, each drawn as a filled ShapeFrameLayout whose border depends
 * on the value. The color equal to selectedColor gets a 2dp stroke in a fixed highlight color.
 * Opaque white gets a 1dp border, and every other color gets a transparent one.
 */
package com.tools.countdown.ui.countdown.adapter

import android.graphics.Color
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import unnamed.DimenUtils
import unnamed.show

/**
 * @description 小组件文字配置颜色
 */
class SmallWidgetTextColorSelectAdapter protected constructor() :
    BaseQuickAdapter<Int, BaseViewHolder>(0) {
    /**
     * Matched against each item by exact int value, so a color that differs only in alpha does not
     * count as selected.
     */
    private var selectedColor = 0
    override fun convert(holder: BaseViewHolder, item: Int) {
        val mFlColor = holder.getView<ShapeFrameLayout>(R.id.fl_color)
        // Made visible on every bind, whatever state the recycled view was left in.
        mFlColor.show()
        if (item == selectedColor) {
            //选择的点亮
            mFlColor.shapeBuilder?.setShapeSolidColor(item)?.setShapeStrokeColor(Color.parseColor("#FFFBADBD"))
                ?.setShapeStrokeWidth(DimenUtils.dp(2))?.into(mFlColor)
        } else {
            // Opaque white gets a 1dp light grey border, so it stays visible on a
            // white background.
            if (item == Color.WHITE) {
                mFlColor.shapeBuilder?.setShapeSolidColor(item)?.setShapeStrokeColor(Color.parseColor("#FFDDDDDD"))
                    ?.setShapeStrokeWidth(DimenUtils.dp(1))?.into(mFlColor)
            } else {
                // Setting a transparent stroke clears any highlight this recycled view kept from
                // an earlier binding.
                mFlColor.shapeBuilder?.setShapeSolidColor(item)?.setShapeStrokeColor(Color.TRANSPARENT)
                    ?.setShapeStrokeWidth(DimenUtils.dp(2))?.into(mFlColor)
            }
        }
    }
}
