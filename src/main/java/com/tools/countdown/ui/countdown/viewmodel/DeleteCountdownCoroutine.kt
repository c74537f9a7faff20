/*
 * Deletes a countdown through its DAO in the caller's coroutine context, then switches to the main
 * thread to set the view model's deleted flag and post events that refresh the countdown, record
 * and classify views.
 */
package com.tools.countdown.ui.countdown.viewmodel

import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.event.DeleteRecordEvent
import com.tools.countdown.event.RefreshClassifyEvent
import com.tools.countdown.event.RefreshCountdownEvent
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus

internal suspend fun deleteCountdownCoroutine(
    bean: CountdownDayBean,
    model: AddCountdownViewModel
) {
    DatabaseProvider.getInstance()
        .getDatabase()
        .countdownDayDao()
        .delete(bean)
    // Back on the main thread to update LiveData and notify listeners
    withContext(Dispatchers.Main) {
        model.deleted.value = true
        EventBus.getDefault().post(RefreshCountdownEvent())
        // Passes the deleted bean's id along with the event.
        EventBus.getDefault().post(DeleteRecordEvent(bean.id))
        EventBus.getDefault().post(RefreshClassifyEvent())
    }
}
