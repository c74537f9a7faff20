/*
 * Copies the form's current values from the view model onto an existing countdown bean, then hands
 * it to the view model's storeUpdatedCountdown on an IO coroutine in viewModelScope. Being a
 * function type, an instance can be passed wherever a no-argument callback is expected.
 */
package com.tools.countdown.ui.countdown.viewmodel

import androidx.lifecycle.viewModelScope
import com.tools.countdown.db.entity.CountdownDayBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class FillCountdownBean(
    private val bean: CountdownDayBean,
    private val model: AddCountdownViewModel,
) : () -> Unit {

    override fun invoke() {

        bean.eventName = model.eventName

        // Each !! throws if that LiveData value is still null, so these must be set before invoke.
        bean.targetDay = model.targetDay.value!!

		bean.isGregorianCalendar = model.gregorianCalendar.value!!

        bean.classifyName = model.selectedClassify.value!!.eventName

        bean.repeatType = model.repeatType.value!!.name

        bean.topTimestamp = model.topTimestamp

        bean.isRemind = model.remind.value!!

        bean.autoAdd = model.autoAdd.value!!

        bean.backgroundPath = model.backgroundPath ?: ""

        bean.textColor = model.textColor
        bean.endingTime = model.endingTime.value ?: 0L

        // Persist the filled bean off the main thread
        model.viewModelScope.launch(Dispatchers.IO) { model.storeUpdatedCountdown(bean) }
    }
}
