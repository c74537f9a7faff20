/*
 * Reads classify rows from the database on the IO dispatcher and publishes them on the main thread
 * through two LiveData fields: one holds classifies joined with their countdown days, the other
 * the plain list. The joined load also refreshes a shared countdown cache.
 */
package com.tools.countdown.ui.classify.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseEvent
import com.jallenia.base.base.BaseViewModel
import unnamed.DatabaseProvider
import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.db.entity.ClassifyWithCountdownDayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClassifyConstant

class ClassifyViewModel : BaseViewModel<BaseEvent<*>>() {


    val classifyWithCountdownDays = MutableLiveData<List<ClassifyWithCountdownDayBean>>()

    val classifies = MutableLiveData<List<ClassifyBean>>()

    fun loadClassifyWithCountdown() {
        viewModelScope.launch(Dispatchers.IO) {
            val classifies =
                DatabaseProvider.getInstance().getDatabase().classifyDao()
                    .getClassifiesWithCountdownDays()
            // The cache is updated before observers get the new list.
            ClassifyConstant.countdownCache.update(classifies)
            // LiveData.value may only be set on the main thread, hence the switch.
            withContext(Dispatchers.Main){
                classifyWithCountdownDays.value = classifies
            }
        }
    }

    fun loadClassify(){
        viewModelScope.launch(Dispatchers.IO) {
            val classifies =
                DatabaseProvider.getInstance().getDatabase().classifyDao()
                    .getAll()
            withContext(Dispatchers.Main){
                // The qualifier is needed because the local val shadows the field.
                this@ClassifyViewModel.classifies.value = classifies
            }
        }
    }
}
