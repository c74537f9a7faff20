/*
 * Offers two small widget sizes and loads the saved widget models of one size on a background
 * coroutine, posting the list to widgetModels for observers.
 */
package com.tools.countdown.ui.countdown.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.db.entity.SmallWidgetModelBean
import com.tools.countdown.db.entity.SmallWidgetSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DatabaseProvider
import com.jallenia.base.base.BaseEvent

class MyWidgetViewModel : BaseViewModel<BaseEvent<*>>() {

    val smallWidgetSizes = arrayListOf(SmallWidgetSize.Small, SmallWidgetSize.Middle)
    val widgetModels = MutableLiveData<List<SmallWidgetModelBean>>()

    val widgetDeleted = MutableLiveData<Boolean>()


    fun loadSmallWidgetModel(size: SmallWidgetSize) {
        viewModelScope.launch(Dispatchers.IO) {
            // The DAO is queried by the enum constant's name string.
            val allWidgetModel = DatabaseProvider.getInstance()
                .getDatabase()
                .smallWidgetModelDao()
                .loadBySize(size.name)



            // postValue is needed off the main thread. If several calls post before the main
            // thread runs, only the latest list is delivered.
            widgetModels.postValue(allWidgetModel)
        }

    }


}
