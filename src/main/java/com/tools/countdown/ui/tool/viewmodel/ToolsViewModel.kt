/*
 * Fetches today-in-history entries for a month and day, then publishes them through historyItems
 * with one extra type-0 row inserted.
 */
package com.tools.countdown.ui.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.bean.TodayInHistoryBean
import kotlin.math.min
import kotlinx.coroutines.launch
import unnamed.AesUtils
import com.jallenia.base.base.BaseEvent
import unnamed.HistoryItem
import unnamed.RetrofitClient
import unnamed.handleResult
import unnamed.onSuccess
import unnamed.safeCall

class ToolsViewModel : BaseViewModel<BaseEvent<*>>() {
    //获取历史上的今天
    val historyItems = MutableLiveData<List<HistoryItem>>()

    fun loadTodayInHistory(month: String, day: String) {
        viewModelScope.launch {
            // safeCall's result goes to onSuccess, whose block does the mapping. handleResult is
            // then called on what onSuccess returns.
            val result = safeCall {
                RetrofitClient.apiService.todayInHistory(HashMap<String, String>().apply {
                    // Month and day are each AES-encrypted before they go into the request map.
                    put("month", AesUtils.encrypt(month, "YOUR_AES_KEY"))
                    put("day", AesUtils.encrypt(day, "YOUR_AES_KEY"))
                })
            }
            onSuccess(result) {
                //先转换
                val items = it.map { bean -> HistoryItem(bean, type = 1) }
                historyItems.value = items.toMutableList().apply {
                    // The empty type-0 row goes in at index min(3, size). With 5 items it lands at
                    // index 3, after the third; with 2 items it goes last, at index 2; with no
                    // items it is the only entry.
                    add(min(3, items.size), HistoryItem(TodayInHistoryBean(), type = 0))
                }
            }.handleResult()
        }
    }
}
