/*
 * Shows the user a list of their countdown notes and turns the one they pick into a saved small
 * home-screen widget. The class offers ten fixed widget templates. showCountdownDialog loads the
 * notes on the IO dispatcher and drops past one-off entries. It then fills in each note's day
 * count and opens a picker, whose choice lands in noteBookLiveData. save copies the chosen note
 * onto a template, stores it, then requests the pin, posts a refresh event and shows a one-time
 * tips dialog, in that order.
 */
package com.tools.countdown.ui.countdown.viewmodel

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.tools.extension.toDate
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.db.entity.NoteRepeatType
import com.tools.countdown.db.entity.SmallWidgetBean
import com.tools.countdown.db.entity.SmallWidgetModelBean
import com.tools.countdown.event.RefreshSmallWidgetEvent
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider
import org.greenrobot.eventbus.EventBus
import unnamed.CountdownItem
import unnamed.DateUtils
import unnamed.DialogUtils
import unnamed.KeyValueStore
import unnamed.SmallWidgetManager
import com.jallenia.base.base.BaseEvent

class SmallWidgetSettingViewModel : BaseViewModel<BaseEvent<*>>() {
    /**
     * Ten templates, each with a type key, the size label "Small", a preview drawable and the
     * layout it renders with.
     */
    val smallWidgetModels =
        arrayListOf(
            SmallWidgetModelBean(
                "SMALL_IMAGE1",
                "Small",
                R.drawable.ic_small_widget_display_small_1,
                R.layout.include_small_image_1
            ),
            SmallWidgetModelBean(
                "SMALL_IMAGE2",
                "Small",
                R.drawable.ic_small_widget_display_small_2,
                R.layout.include_small_image_2
            ),
            SmallWidgetModelBean(
                "SMALL_IMAGE3",
                "Small",
                R.drawable.ic_small_widget_display_small_3,
                R.layout.include_small_image_3
            ),
            SmallWidgetModelBean(
                "SMALL_IMAGE4",
                "Small",
                R.drawable.ic_small_widget_display_small_4,
                R.layout.include_small_image_4
            ),
            SmallWidgetModelBean(
                "SMALL_IMAGE5",
                "Small",
                R.drawable.ic_small_widget_display_small_5,
                R.layout.include_small_image_5
            ),
            SmallWidgetModelBean(
                "SMALL_IMAGE6",
                "Small",
                R.drawable.ic_small_widget_display_small_6,
                R.layout.include_small_image_6
            ),
            SmallWidgetModelBean(
                "SMALL_IMAGE7",
                "Small",
                R.drawable.ic_small_widget_display_small_7,
                R.layout.include_small_image_7
            ),
            SmallWidgetModelBean(
                "SMALL_IMAGE8",
                "Small",
                R.drawable.ic_small_widget_display_small_8,
                R.layout.include_small_image_8
            ),
            SmallWidgetModelBean(
                "SMALL_IMAGE9",
                "Small",
                R.drawable.ic_small_widget_display_small_9,
                R.layout.include_small_image_9
            ),
            SmallWidgetModelBean(
                "SMALL_IMAGE10",
                "Small",
                R.drawable.ic_small_widget_display_small_10,
                R.layout.include_small_image_10
            ),

            )

    /**
     * Set only from the picker callback in showCountdownDialog, with the note the user tapped.
     */
    val noteBookLiveData = MutableLiveData<NoteBookBean>()

    /**
     * Runs on Dispatchers.IO so the database query and date math stay off the main thread; resumes
     * the caller with a mutable list of CountdownItem in sorted order.
     */
    private suspend fun getCountdownDayData() = withContext(Dispatchers.IO) {
        val countdownDayList = arrayListOf<NoteBookBean>()
        val notes = DatabaseProvider.getInstance().getDatabase().noteBookDao().query()
        notes.forEach {
            // 未选择日历重复且当前时间大于目标时间的
            val expired = it.targetTime >= it.dateTime && Date().time > it.targetTime
                    && DateUtils.daysFromNow(it.targetTime.toDate()) != 0
                    && it.repeatType == NoteRepeatType.NONE.type
            // A note is dropped only when all four hold: it does not repeat, its target is not
            // earlier than its dateTime, that target has passed, and it is not today. So a one-off
            // note due earlier today stays in the list.
            if (!expired) {
                countdownDayList.add(it)
            }
        }

        // Recomputes targetDays on the beans themselves, so the sort below and the items handed to
        // the dialog see the fresh counts.
        countdownDayList.forEach { bean ->
            val repeatType = bean.repeatType
            // Repeat types other than these four branches keep whatever targetDays and isExpired
            // they were loaded with.
            when (repeatType) {
                NoteRepeatType.NONE.type -> {
                    val targetDate = bean.targetTime.toDate()
                    bean.targetDays = DateUtils.daysFromNow(targetDate)
                    // A target that fell earlier today gives 0 days and is not marked expired.
                    bean.isExpired = DateUtils.isBeforeNow(targetDate) && bean.targetDays != 0
                }

                NoteRepeatType.REPEAT_YEAR.type -> {
                    //重复按年
                    val targetDateTime = bean.targetTime
                    val start = Calendar.getInstance()
                    start.time = targetDateTime.toDate()
                    val current = Calendar.getInstance()
                    // Advances one year per step until the occurrence is today or later, so a
                    // target 3 years and 10 days back moves 4 years, about 355 days ahead. A
                    // future target is left unchanged.
                    while (start.timeInMillis < current.timeInMillis && DateUtils.daysBetween(current.time, start.time) != 0) {
                        start.add(Calendar.YEAR, 1)
                    }
                    // start is today or later after the loop, so the count is measured toward the
                    // next occurrence (0 on its day).
                    bean.targetDays = DateUtils.daysBetween(current.time, start.time)
                }

                NoteRepeatType.REPEAT_MONTH.type -> {
                    //重复按月
                    val targetDateTime = bean.targetTime

                    val current = Calendar.getInstance()
                    val nextDate = Calendar.getInstance()
                    nextDate.time = targetDateTime.toDate()
                    var months = 0

                    // The daysBetween check stops the loop on an occurrence earlier today, so it
                    // counts as today instead of moving a month on. Example: target the 15th,
                    // today the 20th two months later; months goes 1, 2, 3, and the next date is
                    // the 15th of next month.
                    while (nextDate.timeInMillis < current.timeInMillis && DateUtils.daysBetween(current.time, nextDate.time) != 0) {
                        // Counted from the target each time, so Calendar.add clamps a 31st to the
                        // 28th in February without carrying that day on to later months.
                        nextDate.time = targetDateTime.toDate()
                        nextDate.add(Calendar.MONTH, ++months)
                    }

                    bean.targetDays = DateUtils.daysBetween(current.time, nextDate.time)
                }

                NoteRepeatType.REPEAT_WEEK.type -> {
                    //重复按周
                    val targetDateTime = bean.targetTime

                    val current = Calendar.getInstance()
                    val nextDate = Calendar.getInstance()
                    nextDate.time = targetDateTime.toDate()

                    // Steps one week at a time from the target. Example: target 10 days back moves
                    // to 3 days back, then 4 days ahead, and stops there.
                    while (nextDate.timeInMillis < current.timeInMillis && DateUtils.daysBetween(current.time, nextDate.time) != 0) {
                        nextDate.add(Calendar.WEEK_OF_YEAR, 1)
                    }

                    bean.targetDays = DateUtils.daysBetween(current.time, nextDate.time)
                }

                else -> {}
            }
        }
        // compareBy puts false before true, so pinned notes (isTop) come first. Within each group,
        // non-repeating notes whose target has passed and is not today come last. Ties are broken
        // by fewest days.
        countdownDayList
            .sortedWith(
                compareBy({ !it.isTop },
                    {
                        Date().time > it.targetTime && it.targetDays != 0
                                && it.repeatType == NoteRepeatType.NONE.type
                    },
                    { it.targetDays })
            )
            .map {
                CountdownItem(it, 1)
            }
            .toMutableList()

    }

    /**
     * Launched on viewModelScope's main dispatcher: the list is built on IO, then the dialog opens
     * back on the main thread with it.
     */
    fun showCountdownDialog(activity: FragmentActivity) {
        viewModelScope.launch {
            getCountdownDayData().run {
                DialogUtils.showDayListDialog(
                    activity, this,
                    {
                        // Setting value directly needs the main thread; this callback comes from
                        // the dialog opened on that thread.
                        noteBookLiveData.value = it.noteBook
                    }
                )
            }
        }
    }

    fun save(
        activity: Activity,
        smallWidgetModelBean: SmallWidgetModelBean,
        noteBookBean: NoteBookBean?
    ) {
        // Without a chosen note, a toast asks the user to pick one and nothing is stored.
        if (noteBookBean == null) {
            ToastUtils.showShort("请选择纪念日")
            return
        }
        // Mutates the caller's template bean so the row inserted below carries the note's name,
        // dates and repeat type.
        smallWidgetModelBean.repeatType = noteBookBean.repeatType
        smallWidgetModelBean.eventName = noteBookBean.name
        smallWidgetModelBean.dateType = noteBookBean.dateType
        smallWidgetModelBean.dateTime = noteBookBean.dateTime
        smallWidgetModelBean.targetTime = noteBookBean.targetTime
        // Built from the same note fields, plus the template's type, layout and size, for the pin
        // request.
        val smallWidgetBean = SmallWidgetBean(
            type = smallWidgetModelBean.type,
            widgetId = -1,
            templateResource = smallWidgetModelBean.templateResource,
            smallWidgetSize = smallWidgetModelBean.smallWidgetSize,
            eventName = noteBookBean.name,
            dateType = noteBookBean.dateType,
            dateTime = noteBookBean.dateTime,
            targetTime = noteBookBean.targetTime,
            repeatType = noteBookBean.repeatType
        )
        // The insert runs before the main-thread block, so the row exists by the time
        // RefreshSmallWidgetEvent is posted and its listeners reload.
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseProvider.getInstance().getDatabase().smallWidgetModelDao().insert(smallWidgetModelBean)
            withContext(Dispatchers.Main) {
                //请求创建widget
                SmallWidgetManager.requestPinWidget(activity, smallWidgetBean)
                ToastUtils.showShort("保存成功")
                EventBus.getDefault().post(RefreshSmallWidgetEvent())
                // The flag defaults to false, so the tips dialog appears on each save until its
                // callback stores true.
                val value = KeyValueStore.get("SETTING_WIDGET_TIPS", false) as Boolean
                if (!value){
                    DialogUtils.showSuccessTipsDialog(activity){
                        KeyValueStore.put("SETTING_WIDGET_TIPS",true)
                    }
                }
            }
        }
    }
}
