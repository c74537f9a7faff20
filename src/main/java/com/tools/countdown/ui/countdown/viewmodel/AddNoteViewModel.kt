/*
 * Holds the form state for creating or editing a countdown note as LiveData fields and opens two
 * picker dialogs that write their choices back into those fields. Each show method builds a fresh
 * picker and stores it in a lateinit field, which the confirm and cancel handlers later use
 * through the model argument. insert, update and delete run the note DAO on the IO dispatcher,
 * then call the caller's callback back in viewModelScope. setBean copies an existing note into the
 * fields so the form can edit it before update is called.
 */
package com.tools.countdown.ui.countdown.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.tools.extension.toDate
import com.tools.countdown.db.entity.DateType
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.db.entity.NoteRepeatType
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import unnamed.DialogUtils
import unnamed.Logger
import com.jallenia.base.base.BaseEvent
import androidx.core.graphics.toColorInt

class AddNoteViewModel : BaseViewModel<BaseEvent<*>>() {
    /**
     * Assigned only in showRepeatPicker and showTimePicker, so the confirm and cancel handlers can
     * only run after the matching show call; touching either field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var repeatPicker: OptionsPickerView<String>
    private lateinit var picker: TimePickerView
    /**
     * The options picker returns a position, and that position indexes this list. The same list is
     * passed to setPicker, so position 0 is NONE and position 3 is REPEAT_YEAR.
     */
    private val repeatOptions = arrayListOf(
        NoteRepeatType.NONE.type,
        NoteRepeatType.REPEAT_WEEK.type,
        NoteRepeatType.REPEAT_MONTH.type,
        NoteRepeatType.REPEAT_YEAR.type
    )

    /**
     * Captured once when the view model is built. It is the starting target date and the creation
     * time stored by insert, and update never changes it.
     */
    val createdTime: Long = Calendar.getInstance().timeInMillis

    val nameLiveData = MutableLiveData("")
    val targetDateLiveData = MutableLiveData(createdTime)
    val dateTypeLiveData = MutableLiveData(DateType.Gregorian.type)
    val repeatLiveData = MutableLiveData(NoteRepeatType.NONE.type)
    val topLiveData = MutableLiveData(false)
    val colorLiveData = MutableLiveData(0)

    private fun onTimePickerConfirm(model: AddNoteViewModel, view: View) {
        // returnData hands the current wheel selection to the builder callback, which reaches
        // onDateSelected. Cancel only dismisses, so cancelling leaves targetDateLiveData as it
        // was.
        model.picker.returnData()
        model.picker.dismiss()
    }

    private fun onRepeatPickerConfirm(model: AddNoteViewModel, view: View) {
        model.repeatPicker.returnData()
        model.repeatPicker.dismiss()
    }

    private fun onDateSelected(model: AddNoteViewModel, date: Date, view: View) {
        // Stored as epoch milliseconds, the same unit that createdTime uses and that
        // showTimePicker reads back through toDate.
        model.targetDateLiveData.value = date.time
        Logger.debug("dev", "date:${date}")
    }

    private fun onRepeatPickerCancel(model: AddNoteViewModel, view: View) {
        model.repeatPicker.dismiss()
    }

    private fun onTimePickerCancel(model: AddNoteViewModel, view: View) {
        model.picker.dismiss()
    }

    private fun bindRepeatPickerView(model: AddNoteViewModel, view: View) {
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = view.findViewById<TextView>(com.jallenia.ad.R.id.tv_cancel)
        val tempView = view.findViewById<View>(R.id.v_temp)
        val tempParams = tempView.layoutParams
        // Setting the height to 0 collapses v_temp in the custom layout without removing it.
        // bindTimePickerView does the same.
        tempParams.height = 0
        tempView.layoutParams = tempParams
        tvConfirm.setOnClickListener {
            onRepeatPickerConfirm(model, it)
        }
        tvCancel.setOnClickListener {
            onRepeatPickerCancel(model, it)
        }
    }

    private fun onRepeatOptionSelected(
        model: AddNoteViewModel,
        item1: Int,
        item2: Int,
        item3: Int,
        view: View?
    ) {
        // The picker has a single level, so only item1 matters. For example, item1 = 2 stores
        // REPEAT_MONTH.type.
        model.repeatLiveData.value = model.repeatOptions[item1]
    }

    private fun bindTimePickerView(model: AddNoteViewModel, view: View) {
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = view.findViewById<TextView>(com.jallenia.ad.R.id.tv_cancel)
        val tempView = view.findViewById<View>(R.id.v_temp)
        val tempParams = tempView.layoutParams
        tempParams.height = 0
        tempView.layoutParams = tempParams
        tvConfirm.setOnClickListener {
            onTimePickerConfirm(model, it)
        }
        tvCancel.setOnClickListener {
            onTimePickerCancel(model, it)
        }
    }

    fun showTimePicker(activity: Activity) {
        //时间选择器
        val calendar = Calendar.getInstance()
        // Preselects the wheels at the current target. The value starts as createdTime and is only
        // ever set to non-null longs in this class.
        calendar.time = targetDateLiveData.value!!.toDate()

        val model = this
        // A new picker is built on every call and replaces the previous one. The type array shows
        // only the year, month and day wheels, and lunar mode follows the current
        // dateTypeLiveData.
        picker = TimePickerBuilder(activity) { date, view ->
            // 选中事件回调
            onDateSelected(model, date, view)
        }
            .setDividerColor(
                activity.resources
                    .getColor(R.color.calender_fragment_picker_divider_color)
            )
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut("#FFDFDFDF".toColorInt())
            .setContentTextSize(20)
            .setLineSpacingMultiplier(3F)
            .setLunarCalendar(dateTypeLiveData.value == DateType.Lunar.type)
            .setLayoutRes(R.layout.pickerview_note_target) { bindTimePickerView(model, it) }
            .setDecorView(
                activity.window?.decorView?.findViewById<View>(
                    android.R.id.content
                ) as ViewGroup
            )
            .build()
        picker.setDate(calendar)
        picker.show()
    }

    fun showRepeatPicker(context: Context) {
        val model = this
        // Reads the options through the same repeatOptions list that onRepeatOptionSelected
        // indexes, so the displayed order and the stored value stay in step.
        repeatPicker = OptionsPickerBuilder(context) { options1: Int, options2: Int, options3: Int, v: View? ->
            // 返回的分别是三个级别的选中位置
            onRepeatOptionSelected(model, options1, options2, options3, v)
        }
            .setLayoutRes(R.layout.pickerview_note_repeat) { bindRepeatPickerView(model, it) }
            .build<String>()
        repeatPicker.setPicker(repeatOptions)
        repeatPicker.show()
    }

    fun toggleTop() {
        // A null value counts as false, so the first toggle yields true.
        topLiveData.value = !(topLiveData.value ?: false)
    }

    fun toggleLunar() {
        dateTypeLiveData.value = if (dateTypeLiveData.value == DateType.Lunar.type)
            DateType.Gregorian.type else DateType.Lunar.type
        // Setting the same value again still notifies observers, so views showing the date
        // re-render it in the new calendar type.
        targetDateLiveData.value = targetDateLiveData.value
    }

    fun delete(activity: Activity, bean: NoteBookBean, onDelete: () -> Unit) {
        // The delete, and then onDelete, run only inside the dialog's callback. The DAO call runs
        // on IO, and onDelete runs after it finishes, back in viewModelScope.
        DialogUtils.showNoteDeleteDialog(activity) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val noteBookDao = DatabaseProvider.getInstance().getDatabase().noteBookDao()
                    noteBookDao.delete(bean)
                }
                onDelete()
            }
        }
    }

    /**
     * The name comes from the argument, not from nameLiveData. Each field falls back to its
     * initial default if its LiveData holds null.
     */
    fun insert(noteName: String, onInsert: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val noteBookDao = DatabaseProvider.getInstance().getDatabase().noteBookDao()
                val dateType = dateTypeLiveData.value ?: DateType.Gregorian.type
                val targetTime = targetDateLiveData.value ?: createdTime
                val repeatType = repeatLiveData.value ?: NoteRepeatType.NONE.type
                val isTop = topLiveData.value ?: false
                val colorIndex = colorLiveData.value ?: 0
                val noteBookBean = NoteBookBean(
                    noteName,
                    dateType,
                    createdTime,
                    targetTime,
                    repeatType,
                    isTop,
                    colorIndex
                )
                noteBookDao.insert(noteBookBean)
            }
            onInsert()
        }
    }

    /**
     * Loads every editable field from an existing note, so a later update writes back whatever the
     * form changed.
     */
    fun setBean(bean: NoteBookBean) {
        nameLiveData.value = bean.name
        targetDateLiveData.value = bean.targetTime
        dateTypeLiveData.value = bean.dateType
        repeatLiveData.value = bean.repeatType
        topLiveData.value = bean.isTop
        colorLiveData.value = bean.colorIndex
    }

    fun setColorIndex(colorIndex: Int) {
        colorLiveData.value = colorIndex
    }

    /**
     * Mutates the passed bean in place before saving it. The name is not copied from nameLiveData,
     * so the stored name stays as the bean had it.
     */
    fun update(bean: NoteBookBean, onUpdate: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The elvis keeps the bean's own value if the LiveData is null, so a null never
                // overwrites a stored field.
                bean.targetTime = targetDateLiveData.value ?: bean.targetTime
                bean.dateType = dateTypeLiveData.value ?: bean.dateType
                bean.repeatType = repeatLiveData.value ?: bean.repeatType
                bean.isTop = topLiveData.value ?: bean.isTop
                bean.colorIndex = colorLiveData.value ?: bean.colorIndex
                val noteBookDao = DatabaseProvider.getInstance().getDatabase().noteBookDao()
                noteBookDao.update(bean)
            }
            onUpdate()
        }
    }

}
