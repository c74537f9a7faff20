/*
 * Holds the form state for creating or editing a countdown day, or a record tied to one, and
 * checks that state before anything is stored. User choices live in MutableLiveData fields and a
 * few plain vars. The fill methods copy an existing bean into those fields, and the setters,
 * toggles and date pickers change them. The save and update methods check the required fields and
 * hand a builder to the activity's checkGuard. Inserts and deletes run on Dispatchers.IO inside
 * viewModelScope, and deletes are confirmed through a dialog first.
 */
package com.tools.countdown.ui.countdown.viewmodel

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.tools.extension.toDate
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.db.entity.CountdownDayWithClassifyBean
import com.tools.countdown.db.entity.RecordBean
import com.tools.countdown.db.entity.RepeatType
import com.tools.countdown.ui.countdown.activity.AddCountdownActivity
import com.countdownfy.chamberlain.R
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jallenia.base.base.BaseEvent
import unnamed.DialogUtils
import unnamed.DateUtils
import unnamed.DatabaseProvider
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.builder.TimePickerBuilder

/**
 * Every toggle below dereferences its LiveData with !!, so the flags that have a default must keep
 * a non-null value.
 */
class AddCountdownViewModel : BaseViewModel<BaseEvent<*>>() {

    /**
     * Assigned on each showDatePicker call, so it always refers to the most recently built picker.
     * The confirm listener in customizePickerLayout reads it only when clicked, and by then the
     * assignment has finished.
     */
    private lateinit var pickerView: TimePickerView

    /**
     * Filled by loadClassifies from the classify table and posted on the main thread.
     */
    val classifies = MutableLiveData<List<ClassifyBean>>()

    /**
     * Null until the user picks a category or a fill method sets one. saveNewCountdown and
     * updateCountdownDay refuse to proceed while it is null.
     */
    internal val selectedClassify = MutableLiveData<ClassifyBean>()

    /**
     * Epoch milliseconds of the chosen target date. It stays null until picked or filled, and
     * every save path requires it.
     */
    internal val targetDay = MutableLiveData<Long>()

    internal val endingTime = MutableLiveData<Long>()

    /**
     * Defaults to false, and showDatePicker passes its negation to setLunarCalendar, so an
     * untouched form opens the picker in lunar mode.
     */
    internal val gregorianCalendar = MutableLiveData(false)

    /**
     * Defaults to NONE, which is the case where the checks demand an ending time.
     */
    internal val repeatType = MutableLiveData(RepeatType.NONE)

    internal val top = MutableLiveData(false)

    internal val remind = MutableLiveData(false)

    internal val autoAdd = MutableLiveData(false)

    /**
     * Zero means not pinned, and any positive value means pinned. The fill methods derive top from
     * this rule, for example 0 gives false and a stored time gives true.
     */
    internal var topTimestamp = 0L

    internal val deleted = MutableLiveData<Boolean>()

    internal val saved = MutableLiveData<Boolean>()
    /**
     * Plain fields, not LiveData, so changes to them are not observable. The save paths store a
     * null backgroundPath as an empty string.
     */
    internal var eventName = ""
    internal var backgroundPath: String? = null
    internal var textColor: Int = 0


    fun loadClassifies() {
        // The DAO query runs on IO, and the result is switched back to Main because setting
        // LiveData.value is only allowed on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val list = DatabaseProvider.getInstance().getDatabase().classifyDao().getAll()
            withContext(Dispatchers.Main) {
                classifies.value = list
            }
        }
    }

    fun setEventName(eventName: String) {
        this.eventName = eventName
    }

    fun setTextColor(color: Int) {
        textColor = color
    }

    fun setBackgroundPath(backgroundPath: String) {
        this.backgroundPath = backgroundPath
    }

    fun setSelectedClassify(classifyBean: ClassifyBean) {
        selectedClassify.value = classifyBean
    }

    fun setRepeatType(repeatType: RepeatType) {
        this.repeatType.value = repeatType
    }

    fun getTargetDay() = targetDay

    fun getEndingTime() = endingTime

    fun getRepeatType() = repeatType

    /**
     * Acts as a two-way switch. NONE becomes WEEK, and every other type, including one set through
     * setRepeatType, becomes NONE.
     */
    fun toggleRepeatType() {
        if (repeatType.value == RepeatType.NONE) {
            repeatType.value = RepeatType.WEEK
        } else {
            repeatType.value = RepeatType.NONE
        }
    }

    fun getGregorianCalendar() = gregorianCalendar

    fun getTop() = top
    fun getRemind() = remind
    fun getAutoAdd() = autoAdd

    fun toggleRemind() {
        // Relies on remind starting as false; a null value would throw here.
        remind.value = !remind.value!!
    }

    fun toggleGregorianCalendar() {
        gregorianCalendar.value = !gregorianCalendar.value!!
    }

    fun toggleTop() {
        top.value = !top.value!!
        // Pinning stores the current time, so pinning again later records a newer timestamp.
        // Unpinning resets it to 0, which the save paths write out as not pinned.
        topTimestamp = if (top.value == true) Calendar.getInstance().timeInMillis else 0L
    }

    fun toggleAutoAdd() {
        autoAdd.value = !autoAdd.value!!
    }

    fun getDeleted() = deleted

    fun getSaved() = saved

    fun getSelectedClassify() = selectedClassify

    fun getTextColor() = textColor

    fun getBackgroundPath() = backgroundPath

    fun showTargetDatePicker(activity: Activity) {
        showDatePicker(activity, targetDay)
    }

    fun showEndTimePicker(activity: Activity) {
        showDatePicker(activity, endingTime)
    }

    /**
     * Builds a fresh picker on each call with only the date columns enabled and lays it over the
     * activity's content view. Confirming a date writes its epoch milliseconds into the LiveData
     * that was passed in, so the same code serves both targetDay and endingTime.
     */
    private fun showDatePicker(
        activity: Activity,
        data: MutableLiveData<Long>
    ) {
        // Starts from the current moment and switches to the stored date only when the field
        // already has one, so a blank field opens on today.
        val calendar = Calendar.getInstance()
        if (data.value != null) {
            calendar.time = data.value!!.toDate()
        }
        // Day picker drawn with the custom layout inside the activity's content view
        pickerView = TimePickerBuilder(activity) { date, v ->
            setDateValue(data, date, v)
        }
            .setDividerColor(
                activity.resources.getColor(
                    R.color.calender_fragment_picker_divider_color
                )
            )
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(Color.parseColor("#FFDFDFDF"))
            .setContentTextSize(20)
            .setLineSpacingMultiplier(3f)
            .setLunarCalendar(!gregorianCalendar.value!!)
            .setLayoutRes(
                R.layout.pickerview_date
            ) { v -> customizePickerLayout(v) }
            .setDecorView(
                activity.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup
            )
            .build()

        // The seed date is applied after build, once the picker object exists.
        pickerView.setDate(calendar)
        pickerView.show()
    }

    /**
     * Called by the builder with the inflated custom layout. The confirm button is rewired so that
     * returnData fires the select callback, which is setDateValue, and dismiss closes the picker
     * afterwards.
     */
    private fun customizePickerLayout(v: View) {
        val confirm = v.findViewById<TextView>(R.id.tv_confirm)
        val temp = v.findViewById<View>(R.id.v_temp)
        // Collapse the spacer view
        val layoutParams = temp.layoutParams
        // The params are assigned back to the view because changing the height in place does not
        // trigger a new layout.
        layoutParams.height = 0
        temp.layoutParams = layoutParams
        confirm.setOnClickListener {
            pickerView.returnData()
            pickerView.dismiss()
        }
    }

    /**
     * Ignores the clicked view and keeps only the date's epoch milliseconds.
     */
    private fun setDateValue(
        data: MutableLiveData<Long>,
        date: Date,
        v: View
    ) {
        data.value = date.time
    }

    fun createClassify(classifyName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A new category is created with both numeric fields at 0.
            val entity = ClassifyBean(classifyName, 0, 0)
            withContext(Dispatchers.IO) {
                DatabaseProvider.getInstance().getDatabase().classifyDao().insert(entity)
            }
            // loadClassifies starts its own coroutine and returns at once, so selectClassifyByName
            // runs before the reloaded list has been posted to classifies.
            loadClassifies()
            selectClassifyByName(classifyName)
        }
    }

    /**
     * Leaves selectedClassify untouched, unlike fillFromCountdownWithClassify. RepeatType.valueOf
     * throws IllegalArgumentException when the stored string matches no enum name. The save paths
     * store repeatType.name, so values written here read back correctly.
     */
    fun fillFromCountdownDay(bean: CountdownDayBean) {
        eventName = bean.eventName
        targetDay.value = bean.targetDay
        endingTime.value = bean.endingTime
        gregorianCalendar.value = bean.isGregorianCalendar
        repeatType.value = RepeatType.valueOf(bean.repeatType)
        top.value = bean.topTimestamp > 0
        topTimestamp = bean.topTimestamp
        remind.value = bean.isRemind
        autoAdd.value = bean.autoAdd
        backgroundPath = bean.backgroundPath
        textColor = bean.textColor
    }

    /**
     * A record carries no pin, background, text colour or category, so those fields keep their
     * current values.
     */
    fun fillFromRecord(bean: RecordBean) {
        eventName = bean.eventName
        targetDay.value = bean.targetDay
        gregorianCalendar.value = bean.isGregorianCalendar
        repeatType.value = RepeatType.valueOf(bean.repeatType)
        remind.value = bean.isRemind
        autoAdd.value = bean.autoAdd
        endingTime.value = bean.endingTime
    }

    fun fillFromCountdownWithClassify(bean: CountdownDayWithClassifyBean) {
        eventName = bean.countdownDayBean.eventName
        selectedClassify.value = bean.classifyBean
        targetDay.value = bean.countdownDayBean.targetDay
        endingTime.value = bean.countdownDayBean.endingTime
        gregorianCalendar.value = bean.countdownDayBean.isGregorianCalendar
        repeatType.value = RepeatType.valueOf(bean.countdownDayBean.repeatType)
        top.value = bean.countdownDayBean.topTimestamp > 0
        topTimestamp = bean.countdownDayBean.topTimestamp
        remind.value = bean.countdownDayBean.isRemind
        autoAdd.value = bean.countdownDayBean.autoAdd
        backgroundPath = bean.countdownDayBean.backgroundPath
        textColor = bean.countdownDayBean.textColor
    }

    /**
     * The checks run in order and stop at the first failure with a toast: name, target day,
     * category, then ending time. Only a form that passes every check reaches checkGuard, together
     * with the bean being edited and this view model.
     */
    fun updateCountdownDay(
        activity: AddCountdownActivity,
        bean: CountdownDayBean
    ) {
        // trim makes a name made only of spaces count as empty.
        if (eventName.trim().isEmpty()) {
            ToastUtils.showShort("请输入事件名")
            return
        }
        if (targetDay.value == null) {
            ToastUtils.showShort("请选择目标日")
            return
        }
        if (selectedClassify.value == null) {
            ToastUtils.showShort("请选择分类")
            return
        }
        // Repeating events skip the ending-time rules entirely, and their ending time may stay
        // null.
        if (repeatType.value == RepeatType.NONE) {
            if (endingTime.value == null) {
                ToastUtils.showShort("请选择结束时间")
                return
            }
            // Under the rule below, with a target day on the 10th, an ending time on the 12th
            // passes and one on the 8th is rejected.
            val endingTimeDate = Date(endingTime.value!!)
            val targetDayDate = Date(targetDay.value!!)
            // An ending time on a different, earlier day than the target day is rejected
            if (DateUtils.daysBetween(endingTimeDate, targetDayDate) != 0 && DateUtils.isBefore(
                    endingTimeDate,
                    targetDayDate
                )
            ) {
                ToastUtils.showShort("结束时间需大于开始时间")
                return
            }
        }

        activity.checkGuard(FillCountdownBean(bean, this))
    }

    /**
     * eventId defaults to -1 when the countdown is not tied to a preset event.
     */
    fun saveNewCountdown(activity: AddCountdownActivity, eventId: Int = -1) {
        // These are the same checks as in updateCountdownDay. A change to one copy has to be made
        // in the others too.
        if (eventName.trim().isEmpty()) {
            ToastUtils.showShort("请输入事件名")
            return
        }
        if (targetDay.value == null) {
            ToastUtils.showShort("请选择目标日")
            return
        }
        if (selectedClassify.value == null) {
            ToastUtils.showShort("请选择分类")
            return
        }
        if (repeatType.value == RepeatType.NONE) {
            if (endingTime.value == null) {
                ToastUtils.showShort("请选择结束时间")
                return
            }
            val endingTimeDate = Date(endingTime.value!!)
            val targetDayDate = Date(targetDay.value!!)
            // An ending time on a different, earlier day than the target day is rejected
            if (DateUtils.daysBetween(endingTimeDate, targetDayDate) != 0 && DateUtils.isBefore(
                    endingTimeDate,
                    targetDayDate
                )
            ) {
                ToastUtils.showShort("结束时间需大于开始时间")
                return
            }
        }
        // The bean is built inside the guard's lambda, so createTimeStamp records when the lambda
        // runs. Values that can be null fall back to defaults: endingTime becomes 0 and
        // backgroundPath becomes an empty string. The category is stored by its eventName.
        activity.checkGuard {
            val currentTimestamp = Calendar.getInstance().timeInMillis
            val countdownDayBean = CountdownDayBean(
                eventName = eventName,
                targetDay = targetDay.value!!,
                isGregorianCalendar = gregorianCalendar.value!!,
                classifyName = selectedClassify.value!!.eventName,
                repeatType = repeatType.value!!.name,
                topTimestamp = topTimestamp,
                isRemind = remind.value!!,
                remindingTimestamp = "",
                autoAdd = autoAdd.value!!,
                backgroundPath = backgroundPath ?: "",
                textColor = textColor,
                endingTime = endingTime.value ?: 0L,
                createTimeStamp = currentTimestamp,
                eventId = eventId
            )
            // Launched in viewModelScope, so the insert is cancelled if the view model is cleared
            // first.
            viewModelScope.launch(Dispatchers.IO) {
                insertCountdown(countdownDayBean)
            }
        }
    }

    /**
     * Unlike the countdown paths, this one has no category check. countdownId links the new record
     * to its parent countdown.
     */
    fun saveNewRecord(activity: AddCountdownActivity, countdownId: Int) {
        if (eventName.trim().isEmpty()) {
            ToastUtils.showShort("请输入事件名")
            return
        }
        if (targetDay.value == null) {
            ToastUtils.showShort("请选择目标日")
            return
        }
        if (repeatType.value == RepeatType.NONE) {
            if (endingTime.value == null) {
                ToastUtils.showShort("请选择结束时间")
                return
            }
            val endingTimeDate = Date(endingTime.value!!)
            val targetDayDate = Date(targetDay.value!!)
            // An ending time on a different, earlier day than the target day is rejected
            if (DateUtils.daysBetween(endingTimeDate, targetDayDate) != 0 && DateUtils.isBefore(
                    endingTimeDate,
                    targetDayDate
                )
            ) {
                ToastUtils.showShort("结束时间需大于开始时间")
                return
            }
        }
        // As in saveNewCountdown, the record is built only when the guard runs the lambda.
        activity.checkGuard {
            val currentTimestamp = Calendar.getInstance().timeInMillis
            val recordBean = RecordBean(
                eventName = eventName,
                targetDay = targetDay.value!!,
                isGregorianCalendar = gregorianCalendar.value!!,
                repeatType = repeatType.value!!.name,
                isRemind = remind.value!!,
                remindingTimestamp = "",
                autoAdd = autoAdd.value!!,
                endingTime = endingTime.value ?: 0L,
                createTimeStamp = currentTimestamp,
                countdownId = countdownId
            )
            viewModelScope.launch(Dispatchers.IO) {
                insertRecord(recordBean)
            }
        }
    }

    /**
     * Uses the same checks as saveNewRecord, without a category check, and then passes the
     * existing record with this view model to checkGuard.
     */
    fun updateRecord(
        activity: AddCountdownActivity,
        bean: RecordBean
    ) {
        if (eventName.trim().isEmpty()) {
            ToastUtils.showShort("请输入事件名")
            return
        }
        if (targetDay.value == null) {
            ToastUtils.showShort("请选择目标日")
            return
        }
        if (repeatType.value == RepeatType.NONE) {
            if (endingTime.value == null) {
                ToastUtils.showShort("请选择结束时间")
                return
            }
            val endingTimeDate = Date(endingTime.value!!)
            val targetDayDate = Date(targetDay.value!!)
            // An ending time on a different, earlier day than the target day is rejected
            if (DateUtils.daysBetween(endingTimeDate, targetDayDate) != 0 && DateUtils.isBefore(
                    endingTimeDate,
                    targetDayDate
                )
            ) {
                ToastUtils.showShort("结束时间需大于开始时间")
                return
            }
        }

        activity.checkGuard(FillRecordBean(bean, this))
    }

    /**
     * Nothing is deleted until the user confirms. The work then runs on IO and receives both the
     * bean and this view model.
     */
    fun delete(
        activity: FragmentActivity,
        bean: CountdownDayBean
    ) {
        DialogUtils.showConfirmDialog(
            activity,
            "确定要删除这个事件吗？",
            cancel = "我在想想",
            sure = "确认删除", onSure = {
                viewModelScope.launch(Dispatchers.IO) {
                    deleteCountdownCoroutine(bean, this@AddCountdownViewModel)
                }
            }
        )
    }

    /**
     * Works the same way as delete, but for a single record.
     */
    fun deleteRecord(
        activity: FragmentActivity,
        bean: RecordBean
    ) {
        DialogUtils.showConfirmDialog(
            activity,
            "确定要删除这个记录吗？",
            cancel = "我在想想",
            sure = "确认删除", onSure = {
                viewModelScope.launch(Dispatchers.IO) {
                    deleteRecordCoroutine(bean, this@AddCountdownViewModel)
                }
            }
        )
    }
}
