/*
 * Binds the list of widget models, showing each model's display image. Models sized "Middle"
 * stretch to the full row width with wrap-content height, while every other model keeps the
 * layout's own size.
 */
package com.tools.countdown.ui.countdown.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.SmallWidgetModelBean

/**
 * 部件列表Adapter
 */
class MyWidgetAdapter(private val isUpdate: Boolean) : BaseQuickAdapter<SmallWidgetModelBean, BaseViewHolder>(R.layout.item_my_widget) {
    override fun convert(holder: BaseViewHolder, item: SmallWidgetModelBean) {
        val ivModel = holder.getView<ImageView>(R.id.iv_model)
        // The layout's own params are kept in the tag on first bind, so a recycled holder gets them
        // back.
        if (ivModel.tag == null) ivModel.tag = ivModel.layoutParams
        // Only the exact string "Middle" takes the wide branch; any other size uses the saved
        // params.
        if (item.smallWidgetSize == "Middle") {
            ivModel.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            // The tag was filled on this view's first bind, so the cast finds the original layout
            // params.
            ivModel.layoutParams = ivModel.tag as ViewGroup.LayoutParams
        }
        ivModel.setImageResource(item.displayResource)
    }
}
