/*
 * Loads the countdown notes from the database on a background coroutine and publishes them,
 * sorted, through notes. On the first run it seeds two repeating default notes. Non-repeating
 * notes whose target has passed, and is not today, are dropped unless their target lies before
 * their start time. Each remaining note then gets its day count, either straight from its target
 * date or from the yearly, monthly or weekly calculator. Three stable sorts in sequence give the
 * final order: pinned notes, then non-expired before expired, then fewest target days.
 */
package com.tools.countdown.ui.countdown.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.tools.extension.toDate
import com.tools.countdown.db.entity.DateType
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.db.entity.NoteRepeatType
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider
import unnamed.CountdownCalculator
import unnamed.DateUtils
import unnamed.KeyValueStore
import com.jallenia.base.base.BaseEvent

class CountdownViewModel : BaseViewModel<BaseEvent<*>>() {

    /**
     * Assigned only on the main thread at the end of queryAllNote, and holds the filtered and
     * sorted list.
     */
    val notes = MutableLiveData<List<NoteBookBean>>()

    private fun insertWeekNote() {
        val cal = DateUtils.toCalendar(Date())
        // The start time is the current clock; the target is the coming Saturday (today on a
        // Saturday), so the note repeats on the weekday it is named after.
        while (cal[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY) cal.add(Calendar.DAY_OF_YEAR, 1)
        // today becomes the note's start time. nextSaturday keeps the current clock time because
        // the loop only adds whole days.
        val today = Calendar.getInstance().timeInMillis
        val nextSaturday = cal.timeInMillis

        DatabaseProvider.getInstance()
            .getDatabase()
            .noteBookDao()
            .insert(
                NoteBookBean(
                    "星期六",
                    DateType.Gregorian.type,
                    today,
                    nextSaturday,
                    NoteRepeatType.REPEAT_WEEK.type,
                    false,
                    0
                )
            )

    }

    private fun insertNewYearNote() {
        val now = Calendar.getInstance()

        val today = Calendar.getInstance().timeInMillis
        var nextYear: Long = 0

        // On the first of January the target is this very moment. Otherwise set(year + 1, JANUARY,
        // 1) keeps the current hour and minute, so on 15 March at 10:00 the target becomes 1
        // January of the next year at 10:00.
        if (now[Calendar.MONTH] == Calendar.JANUARY && now[Calendar.DAY_OF_YEAR] == 1) {
            nextYear = now.timeInMillis
        } else {
            nextYear = Calendar.getInstance().apply {
                set(now[Calendar.YEAR] + 1, Calendar.JANUARY, 1)
            }.timeInMillis
        }

        DatabaseProvider.getInstance()
            .getDatabase()
            .noteBookDao()
            .insert(
                NoteBookBean(
                    "New Year",
                    DateType.Gregorian.type,
                    today,
                    nextYear,
                    NoteRepeatType.REPEAT_YEAR.type,
                    false,
                    0
                )
            )

    }

    fun queryAllNote() {
        viewModelScope.launch(Dispatchers.IO) {

            // The flag is written before the inserts, so later calls skip seeding and the two
            // default notes are added once per store.
            val defaultNotesSeeded =
                KeyValueStore.get("isAddDatabase", false) as Boolean
            if (!defaultNotesSeeded) {
                KeyValueStore.put("isAddDatabase", true)
                insertWeekNote()
                insertNewYearNote()
            }

            val allNotes = DatabaseProvider.getInstance()
                .getDatabase()
                .noteBookDao()
                .query().filter {
                    // A note is dropped only when all four conditions hold: its target is not
                    // before its start, now is past the target, the target is not today by day
                    // count, and it does not repeat.
                    !(it.targetTime >= it.dateTime && Date().time > it.targetTime && DateUtils.daysFromNow(
                        it.targetTime.toDate()
                    ) != 0 && it.repeatType == NoteRepeatType.NONE.type)
                }

            allNotes.forEach {
                when (it.repeatType) {
                    NoteRepeatType.NONE.type -> {
                        val targetDay = it.targetTime.toDate()
                        it.targetDays = DateUtils.daysFromNow(targetDay)
                        // A note whose target day is today stays not expired even after its time
                        // has passed, because targetDays is 0.
                        it.isExpired =
                            DateUtils.isBeforeNow(targetDay) && it.targetDays != 0

                    }
                    NoteRepeatType.REPEAT_YEAR.type -> {
                        // Repeating notes get their day count from the calculator, which is given
                        // whether the note is Gregorian and the stored target. isExpired is never
                        // set for them here.
                        val showing = CountdownCalculator.buildYearlyShowing(
                            it.dateType == DateType.Gregorian.type,
                            false,
                            it.targetTime
                        )

                        it.targetDays = showing.itemBetweenDay
                    }
                    NoteRepeatType.REPEAT_MONTH.type -> {
                        val showing = CountdownCalculator.buildMonthlyShowing(
                            it.dateType == DateType.Gregorian.type,
                            false,
                            it.targetTime
                        )

                        it.targetDays = showing.itemBetweenDay
                    }
                    NoteRepeatType.REPEAT_WEEK.type -> {
                        val showing = CountdownCalculator.buildWeeklyShowing(
                            it.dateType == DateType.Gregorian.type,
                            false,
                            it.targetTime
                        )

                        it.targetDays = showing.itemBetweenDay
                    }

                }
            }

            // sortedWith is stable, so the last sort is the primary key. Pinned notes come first,
            // then non-expired before expired, then ascending targetDays within each group.
            val sortedList = allNotes
                .sortedWith(TargetDaysComparator())
                .sortedWith(ExpiredFirstComparator())
                .sortedWith(TopFirstComparator())

            // LiveData.value may only be set on the main thread, hence the switch away from the IO
            // dispatcher.
            withContext(Dispatchers.Main) {
                notes.value = sortedList
            }
        }
    }

    private class TopFirstComparator : Comparator<NoteBookBean> {
        override fun compare(p0: NoteBookBean, p1: NoteBookBean): Int {
            // Pinned maps to 0 and unpinned to 1, so pinned notes sort ahead.
            val leftOrder = if (p0.isTop) 0 else 1
            val rightOrder = if (p1.isTop) 0 else 1
            return compareValues(leftOrder, rightOrder)
        }
    }

    private class ExpiredFirstComparator : Comparator<NoteBookBean> {
        override fun compare(p0: NoteBookBean, p1: NoteBookBean): Int {
            // false sorts before true, so non-repeating notes past their target and not due today
            // go after all the rest.
            val leftOrder =
                Date().time > p0.targetTime && p0.targetDays != 0 && p0.repeatType == NoteRepeatType.NONE.type  // 排在后面
            val rightOrder =
                Date().time > p1.targetTime && p1.targetDays != 0 && p1.repeatType == NoteRepeatType.NONE.type  // 排在后面
            return compareValues(leftOrder, rightOrder)
        }
    }

    private class TargetDaysComparator : Comparator<NoteBookBean> {
        override fun compare(p0: NoteBookBean, p1: NoteBookBean): Int {
            // Ascending day count, so the nearest target comes first. Ties keep their earlier
            // order.
            val leftOrder = p0.targetDays
            val rightOrder = p1.targetDays
            return compareValues(leftOrder, rightOrder)
        }
    }
}
