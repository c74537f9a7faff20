/*
 * Loads the events of one group together with their countdown data on a background thread, passes
 * each attached countdown to CountdownCalculator.updateShowing, and then publishes the whole list
 * through the events LiveData on the main thread.
 */
package com.tools.countdown.ui.event.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.db.entity.EventWithCountdownBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider
import com.jallenia.base.base.BaseEvent
import unnamed.CountdownCalculator

class EventDetailViewModel : BaseViewModel<BaseEvent<*>>() {

    val events: MutableLiveData<List<EventWithCountdownBean>> = MutableLiveData()

    fun getEvent(groupId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val db = DatabaseProvider.getInstance().getDatabase()
            val eventList: List<EventWithCountdownBean> = db.eventDao().findEventsByGroup(groupId)
            eventList.forEach {
                // Events without countdown data are still published; they only skip the update.
                if (it.countdownDayBean != null) {
                    CountdownCalculator.updateShowing(it.countdownDayBean)
                }
            }
            // LiveData.value may only be set on the main thread, so the result is switched back to
            // it before being posted.
            withContext(Dispatchers.Main) {
                events.value = eventList
            }
        }
    }

}
