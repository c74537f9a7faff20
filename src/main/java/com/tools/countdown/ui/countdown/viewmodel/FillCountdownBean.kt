package com.tools.countdown.ui.countdown.viewmodel

import androidx.lifecycle.viewModelScope
import com.tools.countdown.db.entity.CountdownDayBean
import kotlinx.coroutines.launch
import unnamed.AppDispatchers

/**
 * Copies the form's state onto the countdown bean, then saves it on the IO dispatcher.
 */
internal class FillCountdownBean(
    private val bean: CountdownDayBean,
    private val model: AddCountdownViewModel,
) : () -> Unit {

    override fun invoke() {

        bean.eventName = model.eventName2

        // Each !! throws if that LiveData is unset. Fields assigned above it stay changed, and
        // nothing is saved.
        bean.targetDay = model.targetDay2.value!!

		bean.gregorianCalendar = model.gregorianCalendar.value!!

        bean.classifyName = model.selectedClassify.value!!.eventName

        bean.repeatType = model.repeatType2.value!!.name

        bean.topTimestamp = model.topTimestamp2

        bean.remind = model.remind.value!!

        bean.autoAdd = model.autoAdd2.value!!

        bean.backgroundPath = model.backgroundPath2 ?: ""

        bean.textColor = model.textColor2
        // A missing ending date is stored as 0L.
        bean.endingTime = model.endingDateLiveData.value ?: 0L

        // Persist the filled bean off the main thread
        model.viewModelScope.launch(AppDispatchers.io(), block = ModifyCountdownContinuation(bean, model))
    }
}
