/*
 * Holds four date selections and does day arithmetic on them: the days between a start and an end
 * date, a number of days added to a base date, and a number of days subtracted from a second date.
 * Each pick method opens the same year-month-day picker, seeded with the current value, and writes
 * the chosen date back into its LiveData. The picker is built in showDatePicker and kept in a
 * field so that the confirm and cancel buttons of its custom layout can reach it. Results go to
 * caller callbacks rather than LiveData, and input problems are reported as short toasts.
 */
package com.tools.countdown.ui.event.viewmodel

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.countdownfy.chamberlain.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.base.BaseEvent
import unnamed.DateUtils
import unnamed.Logger
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import androidx.core.graphics.toColorInt
import java.util.Calendar
import java.util.Date

class EventViewModel : BaseViewModel<BaseEvent<*>>() {

    /**
     * Base and second dates start at the current time, so their pick and compute methods can use
     * !!; start and end start empty and mean "not chosen yet".
     */
    val baseDate: MutableLiveData<Date> = MutableLiveData(Date())
    val secondDate: MutableLiveData<Date> = MutableLiveData(Date())
    val startDate: MutableLiveData<Date> = MutableLiveData()
    val endDate: MutableLiveData<Date> = MutableLiveData()
    /**
     * Reassigned on every showDatePicker call, so the confirm and cancel handlers act on the most
     * recently opened picker.
     */
    private lateinit var picker: TimePickerView

    /**
     * onResult is called only when both dates are set; otherwise a toast names the missing one and
     * nothing else happens.
     */
    fun computeDaysBetween(onResult: (Int) -> Unit) {

        if (startDate.value == null) {
            ToastUtils.showShort("请选择开始日期")
            return
        }

        if (endDate.value == null) {
            ToastUtils.showShort("请选择结束日期")
            return
        }

        // Start goes first and end second, in that order, to DateUtils.daysBetween.
        onResult(DateUtils.daysBetween(startDate.value!!, endDate.value!!))

    }

    private fun onPickerConfirm(model: EventViewModel, v: View) {
        // Confirm delivers the wheel's date through the listener given to TimePickerBuilder, which
        // reaches onDatePicked, and then closes the picker.
        model.picker.returnData()
        model.picker.dismiss()
    }

    private fun onDatePicked(onSelect: (Date) -> Unit, date: Date, v: View) {
        onSelect.invoke(date)
        Logger.debug("dbg", "date:$date")
    }

    private fun onPickerCancel(model: EventViewModel, v: View) {
        model.picker.dismiss()
    }

    private fun bindPickerView(model: EventViewModel, v: View) {
        val confirm = v.findViewById<TextView>(R.id.tv_confirm)
        val cancel = v.findViewById<TextView>(com.jallenia.ad.R.id.tv_cancel)
        val temp = v.findViewById<View>(R.id.v_temp)
        // Collapses the v_temp view to zero height so it takes no space in the picker layout.
        val params = temp.layoutParams
        params.height = 0
        temp.layoutParams = params
        confirm.setOnClickListener { onPickerConfirm(model, it) }
        cancel.setOnClickListener { onPickerCancel(model, it) }
    }

    private fun showDatePicker(activity: Activity, date: Date, onSelect: (Date) -> Unit) {
        val selectCal = Calendar.getInstance()
        selectCal.time = date

        // The chosen date flows to the caller's onSelect, which stores it in the matching
        // LiveData.
        val pickerBuilder = TimePickerBuilder(activity) { d, v -> onDatePicked(onSelect, d, v) }
            .setDividerColor(activity.resources.getColor(R.color.calender_fragment_picker_divider_color)) // 线颜色

            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut("#FFDFDFDF".toColorInt())
            .setContentTextSize(20)
            .setLineSpacingMultiplier(3f)
            .setLunarCalendar(false)
            .setLayoutRes(R.layout.pickerview_note_target) { v1 -> bindPickerView(this, v1) }

        // The picker is attached inside the activity's content view rather than the window's root.
        val parentView = activity.window?.decorView?.findViewById<View>(android.R.id.content)

        picker = pickerBuilder.setDecorView(parentView as ViewGroup)
            .build()

        // Seeding with the passed date reopens the picker on the previous choice, or on today for
        // an unset start or end date.
        picker.setDate(selectCal)

        picker.show()

    }

    fun pickStartDate(activity: Activity) {
        showDatePicker(activity, startDate.value ?: Date()) {
            startDate.value = it
        }
    }

    fun pickEndDate(activity: Activity) {
        showDatePicker(activity, endDate.value ?: Date()) {
            endDate.value = it
        }
    }

    fun pickBaseDate(activity: Activity) {
        showDatePicker(activity, baseDate.value!!) {
            baseDate.value = it
        }
    }

    fun pickSecondDate(activity: Activity) {
        showDatePicker(activity, secondDate.value!!) {
            secondDate.value = it
        }
    }

    fun subtractDaysFromSecondDate(day: String, onResult: (Date) -> Unit) {
        // Blank input shows a toast and skips the callback; non-blank text is parsed with toInt.
        if (day.trim().isEmpty()) {
            ToastUtils.showShort("请输入天数")
            return
        }
        onResult(DateUtils.subtractDays(secondDate.value!!, day.toInt()))
    }

    fun addDaysToBaseDate(day: String, onResult: (Date) -> Unit) {
        if (day.trim().isEmpty()) {
            ToastUtils.showShort("请输入天数")
            return
        }
        // For example, the text "3" passes 3 days and the current base date to DateUtils.addDays.
        onResult(DateUtils.addDays(baseDate.value!!, day.toInt()))
    }

}
