/*
 * Copies the form's values from the view model onto an existing record bean, updates it through
 * the record DAO on an IO coroutine, then on the main thread posts a refresh event and sets the
 * saved flag. Unlike the countdown variant, the classify, top timestamp, background and text
 * colour fields are left untouched.
 */
package com.tools.countdown.ui.countdown.viewmodel

import androidx.lifecycle.viewModelScope
import com.tools.countdown.db.entity.RecordBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import com.tools.countdown.event.RefreshRecordEvent

internal class FillRecordBean(
    private val bean: RecordBean,
    private val model: AddCountdownViewModel,
) : () -> Unit {
    override fun invoke() {

        bean.eventName = model.eventName

        // The !! calls here throw NullPointerException if the form has not set the value.
        bean.targetDay = model.targetDay.value!!

        bean.isGregorianCalendar = model.gregorianCalendar.value!!

		bean.repeatType = model.repeatType.value!!.name

        bean.isRemind = model.remind.value!!

        bean.autoAdd = model.autoAdd.value!!

		// A null ending time is stored as 0.
		bean.endingTime = model.endingTime.value ?: 0L

        model.viewModelScope.launch(Dispatchers.IO) {
            DatabaseProvider.getInstance()
                .getDatabase()
                .recordDao()
                .update(bean)
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(RefreshRecordEvent())
                model.saved.value = true
            }
        }
    }
}
