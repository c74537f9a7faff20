/*
 * Reads every classify row from the local database on an IO coroutine and publishes the list
 * through classifies on the main thread.
 */
package com.tools.countdown.ui.countdown.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.db.entity.ClassifyBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider
import com.jallenia.base.base.BaseEvent

class ClassifySelectViewModel : BaseViewModel<BaseEvent<*>>() {

    /**
     * 表格更新事件
     */
    val classifies = MutableLiveData<List<ClassifyBean>>()
    fun loadClassifies() {
        // 使用viewmodelScope启动协程
        viewModelScope.launch(Dispatchers.IO) {

            val classifiesDB: List<ClassifyBean> = DatabaseProvider.getInstance().getDatabase().classifyDao().getAll()

            // 切换回主线程更新数据
            withContext(Dispatchers.Main) {
                // withContext moves to Main because LiveData.value must be set on the main thread;
                // an empty table publishes an empty list.
                classifies.value = classifiesDB
            }


        }
    }

}
