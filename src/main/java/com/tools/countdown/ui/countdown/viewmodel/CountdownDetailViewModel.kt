/*
 * Loads one countdown day with its classify data and that countdown's records from the database on
 * the IO dispatcher, then publishes them through LiveData on the main thread. Saving an edited
 * countdown writes it on IO and then posts a refresh event. Every job runs in viewModelScope, so
 * it is cancelled when the ViewModel is cleared.
 */
package com.tools.countdown.ui.countdown.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.db.entity.CountdownDayWithClassifyBean
import com.tools.countdown.db.entity.RecordBean
import com.tools.countdown.event.RefreshCountdownEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jallenia.base.base.BaseEvent
import unnamed.CountdownCalculator
import unnamed.DatabaseProvider
import org.greenrobot.eventbus.EventBus

class CountdownDetailViewModel : BaseViewModel<BaseEvent<*>>() {

    val countdownDay = MutableLiveData<CountdownDayWithClassifyBean>()
    val records = MutableLiveData<List<RecordBean>>()

    /**
     * 刷新详情
     */
    fun refreshData(bean: CountdownDayBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val queryData = DatabaseProvider.getInstance().getDatabase().countdownDayDao().getWithClassifyById(bean.id)
            // LiveData.value may only be set on the main thread, so the result is handed back
            // there.
            withContext(Dispatchers.Main) {
                // Becomes null when no row matches the id, so observers must handle a missing
                // countdown.
                countdownDay.value = queryData.firstOrNull()
            }
        }
    }

    /**
     * 刷新所有记录
     */
    fun loadRecords(bean: CountdownDayBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val queryData = DatabaseProvider.getInstance().getDatabase().recordDao().queryByCountdownId(bean.id)
            // Runs on the IO thread before the list reaches observers.
            CountdownCalculator.refreshShowings(queryData)
            withContext(Dispatchers.Main) {
                records.value = queryData
            }
        }
    }

    /**
     * 更新数据
     */
    fun update(bean: CountdownDayBean) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseProvider.getInstance().getDatabase().countdownDayDao().update(bean)
            withContext(Dispatchers.Main) {
                // Posted only after the update returns, so subscribers that reload see the saved
                // row; if the update throws, no event is sent.
                EventBus.getDefault().post(RefreshCountdownEvent())
            }
        }
    }
}
