/*
 * Binds color ints to swatch rows in which the value 0 stands for the default choice: it shows
 * iv_default_color and hides the swatch. Other values fill the ShapeFrameLayout and get a
 * highlight, grey or transparent stroke. setSelectedColor swaps the selected value and redraws all
 * rows.
 */
package com.tools.countdown.ui.countdown.adapter

import android.graphics.Color
import android.widget.ImageView
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import unnamed.DimenUtils
import unnamed.hide
import unnamed.show

/**
 * @description 文字配置颜色
 */
class TextColorSelectAdapter(
    private var selectedColor: Int
) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.layout_textcolor_item) {

    /**
     * Selection is by color value, not by position, so duplicate entries of one color are all
     * highlighted.
     */
    fun setSelectedColor(color: Int) {
        this.selectedColor = color
        this.notifyDataSetChanged()

    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        val ivDefaultColor = holder.getView<ImageView>(R.id.iv_default_color)
        val mFlColor = holder.getView<ShapeFrameLayout>(R.id.fl_color)
        // Because 0 marks the default row, it is never compared with selectedColor, so selecting 0
        // highlights no swatch.
        if (item == 0) {
            ivDefaultColor.show()
            mFlColor.hide()
        } else {
            ivDefaultColor.hide()
            mFlColor.show()
            if (item == selectedColor) {
                //选择的点亮
                mFlColor.shapeBuilder?.setShapeSolidColor(item)?.setShapeStrokeColor(Color.parseColor("#FFFBADBD"))?.setShapeStrokeWidth(DimenUtils.dp(2))?.into(mFlColor)
            } else {
                // Opaque white gets a 1dp light grey border, so it stays visible
                // against white.
                if (item == Color.WHITE) {
                    mFlColor.shapeBuilder?.setShapeSolidColor(item)?.setShapeStrokeColor(Color.parseColor("#FFDDDDDD"))?.setShapeStrokeWidth(DimenUtils.dp(1))?.into(mFlColor)
                } else {
                    // Setting a transparent stroke clears a highlight left on a recycled view.
                    mFlColor.shapeBuilder?.setShapeSolidColor(item)?.setShapeStrokeColor(Color.TRANSPARENT)?.setShapeStrokeWidth(DimenUtils.dp(2))?.into(mFlColor)
                }
            }
        }
    }
}
