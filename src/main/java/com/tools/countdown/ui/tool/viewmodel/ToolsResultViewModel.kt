/*
 * Holds one Date as LiveData, starting at the moment the view model is created. Only setDate can
 * replace it.
 */
package com.tools.countdown.ui.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import java.util.Calendar
import java.util.Date
import com.jallenia.base.base.BaseEvent

class ToolsResultViewModel : BaseViewModel<BaseEvent<*>>() {

    var dateLiveData = MutableLiveData<Date>(Calendar.getInstance().time)
        private set

    fun setDate(date: Date) {
        dateLiveData.value = date
    }
}
