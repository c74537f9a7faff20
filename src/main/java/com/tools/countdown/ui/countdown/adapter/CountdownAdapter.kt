/*
 * Binds the home countdown list, which mixes feed-ad rows (type 0) and countdown cards (type 1).
 * Ad rows load a feed ad through MainActivity only when ads are enabled and the row is empty or
 * hidden, and are emptied when ads are off. Countdown cards take a color set from NoteHelper and
 * apply it to the card, day badge and day count, then show the name with a suffix chosen by expiry
 * and day count.
 */
package com.tools.countdown.ui.countdown.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.ui.main.activity.MainActivity
import unnamed.AppConfig
import unnamed.CountdownItem
import unnamed.NoteColor
import unnamed.NoteHelper

/**
 * 主页倒计时主题适配器
 *
 */
class CountdownAdapter : BaseMultiItemQuickAdapter<CountdownItem, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.item_tools_ad)
        addItemType(1, R.layout.layout_countdown_item)
    }

    override fun convert(holder: BaseViewHolder, item: CountdownItem) {
        when (item.itemType) {
            0 -> {
                val llAd = holder.itemView.findViewById<LinearLayout>(com.jallenia.tools.R.id.ll_ad_content)
                if (!AppConfig.isAdFree()) {
                    val context = context
                    // A feed ad can only be requested when the adapter's context is MainActivity;
                    // in any other host the row is left as it is.
                    if (context is MainActivity) {
                        // This check keeps a recycled row that already shows an ad from loading
                        // another on each rebind.
                        if (llAd.childCount <= 0 || llAd.visibility == View.GONE) {
                            context.showFeedAd(llAd, "")
                            llAd.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // With ads off, any ad view left in the row from before is removed.
                    llAd.removeAllViews()
                }
            }

            1 -> {
                val containerLayout = holder.getView<ShapeLinearLayout>(R.id.ll_container)
                val tvName = holder.getView<TextView>(com.jallenia.ad.R.id.tv_name)
                val tvDayLeft = holder.getView<TextView>(R.id.tv_day_left)
                val tvDay = holder.getView<ShapeTextView>(R.id.tv_day)
                val bookBean = item.noteBook
                // Same order as the widget preview: expiry wins over targetDays 0.
                val suffix: String = if (bookBean.isExpired) "已经" else if (bookBean.targetDays == 0) "就是今天" else "还有"
                // colorIndex 0 means no chosen color, so expired and active items get different
                // default colors; any other index reads noteColors directly, e.g. 3 uses
                // noteColors[3].
                val noteColor: NoteColor = if (bookBean.colorIndex == 0) {
                    if (bookBean.isExpired) NoteHelper.expiredColor() else NoteHelper.defaultColor()
                } else {
                    NoteHelper.noteColors[bookBean.colorIndex]
                }
                // shapeBuilder is nullable; with no builder the card is not recolored.
                containerLayout.shapeBuilder
                        ?.setShapeSolidColor(Color.parseColor(noteColor.bgColor))
                        ?.into(containerLayout)
                tvDay.shapeBuilder
                        ?.setShapeSolidColor(Color.parseColor(noteColor.textColor))
                        ?.into(tvDay)
                // Color.parseColor throws IllegalArgumentException on a color string it cannot
                // read.
                tvDayLeft.setTextColor(Color.parseColor(noteColor.textColor))
                tvDayLeft.setBackgroundColor(Color.parseColor(noteColor.dayBgColor))
                tvDayLeft.text = bookBean.targetDays.toString()
                tvName.text = bookBean.name + suffix
            }

            else -> {}
        }
    }
}
