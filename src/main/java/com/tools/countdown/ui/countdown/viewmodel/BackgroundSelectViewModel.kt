/*
 * Loads background choices from the remote discover-tab endpoint on an IO coroutine and publishes
 * them through backgroundItems on the main thread, next to two fixed tabs. The published list
 * always starts with one placeholder item, followed by one item per returned record when the
 * response code is "200". A request that throws shows a toast and publishes nothing, so observers
 * keep any earlier list.
 */
package com.tools.countdown.ui.countdown.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.BaseResponse
import com.countdownfy.chamberlain.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.model.FreewallpaperDiscoverTabModel
import com.tools.countdown.model.FreewallpaperDiscoverTabRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BackgroundItem
import com.jallenia.base.base.BaseEvent
import unnamed.RetrofitClient
import unnamed.TabItem

class BackgroundSelectViewModel : BaseViewModel<BaseEvent<*>>() {

    /**
     * 分类
     */
    val tabs = arrayListOf(
        TabItem("静态背景", R.drawable.ic_tab_background_default, R.drawable.ic_tab_background_select),
        TabItem("字体颜色", R.drawable.ic_tab_color_default, R.drawable.ic_tab_color_select)
    )

    /**
     * 表格元素
     */
    val backgroundItems = MutableLiveData<List<BackgroundItem>>()
    fun loadBackgroundSource() {
        // 使用viewmodelScope启动协程
        viewModelScope.launch(Dispatchers.IO) {
            // Fixed query: class 5, first page, at most 100 records, so only the first 100 records
            // are ever requested.
            val paramsMap = HashMap<String, Any>()
            paramsMap["classId"] = 5
            paramsMap["page"] = 1
            paramsMap["pageSize"] = 100


            //增加错误处理机制
            val result: Result<BaseResponse<FreewallpaperDiscoverTabModel>> = runCatching {
                // 尝试发起网络请求
                RetrofitClient.apiService.getDiscoverTab(
                    paramsMap
                )            }

            // This callback runs on the IO thread, so the list is built and set inside a child
            // coroutine on Main, since LiveData.value may only be set from the main thread.
            result.onSuccess {
                // 请求成功，切换回主线程更新 UI
                launch(Dispatchers.Main){
                    // The type 0 entry with an all-empty record sits at index 0, ahead of every
                    // type 1 entry built from a record.
                    val backgroundItemList = arrayListOf<BackgroundItem>(
                        BackgroundItem(itemType = 0,FreewallpaperDiscoverTabRecord(0L, 0, "", 0, 0L, "", 0, 0, 0, 0, "", 0, "", 0))
                    )



                    // The code is compared as the string "200", so any other value, such as "201",
                    // takes the error branch.
                    if (it.code == "200") {
                        for (record in it.data.records) {
                            backgroundItemList.add(
                                BackgroundItem(
                                    itemType = 1,
                                    record
                                )
                            )

                        }

                    } else {
                        if(!TextUtils.isEmpty(it.msg)){
                            ToastUtils.showShort(it.msg)
                        }else{
                            ToastUtils.showShort("请求服务失败！" + it.code)
                        }
                    }
                    // Set in both branches: a non-200 response still publishes a one-item list
                    // holding only the placeholder.
                    backgroundItems.value = backgroundItemList

                }



            }
            result.onFailure {exception ->
                launch(Dispatchers.Main){
                    ToastUtils.showShort("网络请求失败！")
                }
                //请求失败
            }


        }
    }

}
