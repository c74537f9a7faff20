/*
 * A list adapter for date pattern strings: each row renders the current date with its pattern, so
 * the user sees a sample instead of the raw pattern text. The row whose pattern equals the
 * selected one is shown in blue with a check icon, and every other row is grey with the icon gone.
 * setDateFormat swaps the selection and redraws every row.
 */
package com.tools.countdown.ui.mine.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import unnamed.DateUtils
import java.util.Date

class FormatAdapter(private var dateFormat: String) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_date_format) {
    fun setDateFormat(dateFormat: String) {
        this.dateFormat = dateFormat
        notifyDataSetChanged()
    }

    /**
     * Selection uses plain string equality, so two patterns that differ in text are separate rows
     * even when they render the same date.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val tvDateFormat = holder.getView<TextView>(R.id.tv_date_format)
        if (item == dateFormat) {
            tvDateFormat.setTextColor(Color.parseColor("#FF5062EB"))
            holder.setVisible(R.id.iv_selected, true)
        } else {
            tvDateFormat.setTextColor(Color.parseColor("#FF333333"))
            holder.setGone(R.id.iv_selected, true)
        }
        tvDateFormat.text = DateUtils.formatDate(Date(), item)
    }
}
