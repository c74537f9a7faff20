/*
 * Removes a record through the record DAO in the caller's coroutine context, then on the main
 * thread sets the view model's deleted flag and posts record and classify refresh events.
 */
package com.tools.countdown.ui.countdown.viewmodel

import com.tools.countdown.db.entity.RecordBean
import com.tools.countdown.event.RefreshClassifyEvent
import com.tools.countdown.event.RefreshRecordEvent
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus

internal suspend fun deleteRecordCoroutine(
    bean: RecordBean,
    model: AddCountdownViewModel
) {
    DatabaseProvider.getInstance()
        .getDatabase()
        .recordDao()
        .delete(bean)
    // Back on the main thread to update LiveData and notify listeners
    withContext(Dispatchers.Main) {
        // LiveData's value setter must run on the main thread, which is why the switch above is
        // needed.
        model.deleted.value = true
        EventBus.getDefault().post(RefreshRecordEvent())
        EventBus.getDefault().post(RefreshClassifyEvent())
    }
}
