/*
 * Binds a mixed list of ad slots (type 0) and history entries (type 1) to two layouts. An ad row
 * loads an ad through the hosting MainActivity unless the app is ad-free, in which case the slot
 * is emptied. A history row sets its top and bottom dividers from its position and from whether a
 * neighbouring row is an ad slot. It then shows the entry's date and title.
 */
package com.tools.countdown.ui.tool.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.ui.main.activity.MainActivity
import unnamed.AppConfig
import unnamed.HistoryItem
import unnamed.hide
import unnamed.show

class HistoryAdapter : BaseMultiItemQuickAdapter<HistoryItem,BaseViewHolder>() {
    init {
        addItemType(0, R.layout.item_tools_ad)
        addItemType(1, R.layout.adapter_today_history)
    }

    override fun convert(holder: BaseViewHolder, item: HistoryItem) {
        when (item.itemType) {
            // 处理广告
            0 -> {
                if (!AppConfig.isAdFree()) {
                    val activity = context as? MainActivity
                    if (activity != null) {
                        val adContent = holder.itemView.findViewById<LinearLayout>(com.jallenia.tools.R.id.ll_ad_content)
                        // An ad is loaded only into an empty or hidden container, so rebinding a
                        // recycled row that already holds an ad does not load a second one.
                        if (adContent.childCount <= 0 || adContent.visibility == View.GONE) {
                            activity.loadAd(adContent, "")
                            adContent.visibility = View.VISIBLE
                        }
                    }
                } else {
                    val adContent = holder.itemView.findViewById<LinearLayout>(com.jallenia.tools.R.id.ll_ad_content)
                    adContent.removeAllViews()
                }
            }

            // 处理历史数据
            1 -> {

                val layoutPosition = holder.layoutPosition

                val vDividerTop = holder.getView<View>(R.id.v_divider_top)
                val vDividerBottom = holder.getView<View>(R.id.v_divider_bottom)
                val title = holder.getView<TextView>(com.jallenia.ad.R.id.tv_title)
                val content = holder.getView<TextView>(com.jallenia.ad.R.id.tv_content)

                // The first row hides its top divider and the last row hides its bottom one. With
                // a single row, the first-row branch wins.
                if(layoutPosition == 0){
                    vDividerTop.hide()
                    vDividerBottom.show()
                } else if (layoutPosition == data.size - 1){
                    vDividerTop.show()
                    vDividerBottom.hide()
                } else {
                    vDividerTop.show()
                    vDividerBottom.show()

                    if (!AppConfig.isAdFree()) {
                        // 判断当前的position的上一个是什么类型 判断当前的position的下一个是什么类型
                        val nextItem = data[layoutPosition + 1]
                        val previousItem = data[layoutPosition - 1]

                        if(nextItem.itemType == 0){
                            // 当前是最后一个显示 隐藏当前
                            vDividerBottom.hide()
                        }

                        if(previousItem.itemType == 0){
                            vDividerTop.hide()
                        }
                    }

                }

                // set data
                title.text = item.info.date
                content.text = item.info.title
            }
        }
    }


}
