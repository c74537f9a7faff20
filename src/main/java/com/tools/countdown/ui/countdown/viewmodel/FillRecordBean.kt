package com.tools.countdown.ui.countdown.viewmodel

import androidx.lifecycle.viewModelScope
import com.tools.countdown.db.entity.RecordBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.AppEventBus
import com.tools.countdown.event.RefreshRecordEvent

/**
 * Unlike the countdown fill, this leaves classify, top timestamp, background and text colour
 * unchanged.
 */
internal class FillRecordBean(
    private val bean: RecordBean,
    private val model: AddCountdownViewModel,
) : () -> Unit {
    override fun invoke() {

        bean.eventName = model.eventName2

        // Each !! throws if that LiveData is unset. Earlier fields stay changed, and no update
        // runs.
        bean.targetDay = model.targetDay2.value!!

        bean.gregorianCalendar = model.gregorianCalendar.value!!

		bean.repeatType = model.repeatType2.value!!.name

        bean.remind = model.remind.value!!

        bean.autoAdd = model.autoAdd2.value!!

		bean.endingTime = model.endingDateLiveData.value ?: 0L

        model.viewModelScope.launch(AppDispatchers.io()) {
            AppDatabase.getInstance()
                .getDatabase()
                .recordDao()
                .update(bean)
            withContext(AppDispatchers.main()) {
                AppEventBus.getDefault().post(RefreshRecordEvent())
                // Flips only after the update returns and the refresh event is posted.
                model.saved.value = true
            }
        }
    }
}
