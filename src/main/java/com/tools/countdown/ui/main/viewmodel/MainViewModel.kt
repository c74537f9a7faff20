/*
 * Finds events that are due for a reminder today and marks them as reminded. getRemindingData runs
 * on Dispatchers.IO. It keeps records and countdown days whose isRemind is set, whose targetDay is
 * today according to DateUtils.daysFromNow, and whose remindingTimestamp differs from today's
 * formatted date. It stamps each of them with that date and updates its row, then sets
 * remindingLiveData on the main thread. Record names come before countdown-day names in the list.
 */
package com.tools.countdown.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.db.entity.RecordBean
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider
import unnamed.DateUtils
import com.jallenia.base.base.BaseEvent

class MainViewModel : BaseViewModel<BaseEvent<*>>() {
    /**
     * Holds an empty list when nothing is due; a second call on the same day yields an empty list
     * once the earlier call has stored its stamps.
     */
    val remindingLiveData = MutableLiveData<List<String>>()

    fun getRemindingData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Formatted once, so every comparison and stamp in this run uses the same string even
            // if the scan crosses midnight.
            val today = DateUtils.formatDate(Date())
            // 筛选今天到期、开启提醒且今天尚未提醒过的事件
            val recordList = DatabaseProvider.getInstance().getDatabase().recordDao().queryAll()
            val activeRecordList = mutableListOf<RecordBean>()
            recordList.forEach {
                val calendar = Calendar.getInstance()
                calendar.setTimeInMillis(it.targetDay)
                // Example: a reminder shown this morning already holds today's string in
                // remindingTimestamp, so it is skipped; one last stamped yesterday is kept.
                if (it.isRemind && DateUtils.daysFromNow(calendar.time) == 0
                    && it.remindingTimestamp != today) {
                    activeRecordList.add(it)
                }
            }

            val countdownDayList = DatabaseProvider.getInstance().getDatabase().countdownDayDao().getAll()
            val activeCountdownDayList = mutableListOf<CountdownDayBean>()
            countdownDayList.forEach {
                val calendar = Calendar.getInstance()
                calendar.setTimeInMillis(it.targetDay)
                if (it.isRemind && DateUtils.daysFromNow(calendar.time) == 0
                    && it.remindingTimestamp != today) {
                    activeCountdownDayList.add(it)
                }
            }

            val remindingNames = mutableListOf<String>()
            activeRecordList.forEach {
                remindingNames.add(it.eventName)
                it.remindingTimestamp = today
                // Writing the stamp back is what stops the same event from being returned again
                // later today.
                DatabaseProvider.getInstance().getDatabase().recordDao().update(it)
            }
            activeCountdownDayList.forEach {
                remindingNames.add(it.eventName)
                it.remindingTimestamp = today
                DatabaseProvider.getInstance().getDatabase().countdownDayDao().update(it)
            }
            withContext(Dispatchers.Main) {
                // LiveData.value may only be set on the main thread, so this assignment runs
                // inside withContext(Dispatchers.Main).
                remindingLiveData.value = remindingNames
            }
        }
    }
}
