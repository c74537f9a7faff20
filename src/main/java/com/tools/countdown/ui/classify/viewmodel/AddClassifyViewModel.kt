/*
 * Backs a screen that adds, edits and deletes a classify: the screen writes name and the two
 * resource ids into the fields, then calls saveClassify, update or delete. Each action checks its
 * input on the caller's thread and does its database work in a coroutine on a background
 * dispatcher. It then switches to Main to set a LiveData flag and post refresh events over
 * EventBus. Both update and delete act on the row named by originalName, so setOriginalNameAndName
 * must be called first when editing.
 */
package com.tools.countdown.ui.classify.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.event.RefreshClassifyEvent
import com.tools.countdown.event.RefreshCountdownEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import unnamed.DialogUtils
import com.jallenia.base.base.BaseEvent

class AddClassifyViewModel: BaseViewModel<BaseEvent<*>>() {


    /**
     * Set to true on Main after a successful insert and also after a successful update; nothing
     * here ever sets it to false.
     */
    val saveResult = MutableLiveData<Boolean>()

    /**
     * One save at a time: the name check and the insert run with no suspension between them, so a
     * second tap checks the name after the first has inserted it.
     */
    private val saveDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Raw input; each action trims it before use, so "  Work " is checked and stored as "Work".
     */
    var name = ""

    var backgroundResource = 0

    var iconResource = 0

    /**
     * 保存分类
     */
    fun saveClassify() {
       val nameCheck= name.trim()
        // A name of only spaces trims to empty and stops here with a toast, before any coroutine
        // starts.
        if(nameCheck.length==0){
            ToastUtils.showShort("请输入分类名称")
            return
        }

        //开始保存,判断是否存在同名了。
        viewModelScope.launch(saveDispatcher) {
            val classifyBean= ClassifyBean(nameCheck, iconResource, backgroundResource)

           val classifyDao= DatabaseProvider.getInstance().getDatabase().classifyDao()
            //判断是否存在了
            val nameExists=classifyDao.get(nameCheck).isNotEmpty()
            //存在了
            if (nameExists){
                // The toast is shown from Main because this block otherwise runs on the IO-backed
                // dispatcher.
                withContext(Dispatchers.Main){
                    ToastUtils.showShort("分类名称已存在，保存失败")
                }
                return@launch
            }

            classifyDao.insert(classifyBean)

            withContext(Dispatchers.Main){
                saveResult.value=true
                EventBus.getDefault().post(RefreshClassifyEvent())
            }
        }


    }

    /**
     * Set to true only after delete has removed the classify and its countdowns.
     */
    val updateResult = MutableLiveData<Boolean>()

    /**
     * Key that update and delete use to find the classify row and its countdowns; it stays empty
     * unless setOriginalNameAndName was called.
     */
    var originalName=""

    fun setOriginalNameAndName(eventName: String) {
        originalName = eventName
        name = eventName

    }
    /**
     * 更新分类
     */
    fun update() {
        val nameCheck= name.trim()
        if(nameCheck.length==0){
            ToastUtils.showShort("请输入分类名称")
            return
        }
        //先更新分类名称，再更新分类下的事件数据。
        viewModelScope.launch(Dispatchers.IO) {

            val appDatabase = DatabaseProvider.getInstance().getDatabase()

            val classifyDao= appDatabase.classifyDao()
            // Another classify's name is refused, as when saving, so two classifies never merge.
            if (nameCheck != originalName && classifyDao.get(nameCheck).isNotEmpty()) {
                withContext(Dispatchers.Main){
                    ToastUtils.showShort("分类名称已存在，保存失败")
                }
                return@launch
            }
            //先更新分类名称

             classifyDao.update(nameCheck,iconResource,backgroundResource,originalName)

            val countdownDayDao= appDatabase.countdownDayDao()

            // Moves the countdowns filed under the old name to the new one; without this step they
            // would keep a name that no classify row has any more.
            countdownDayDao.updateClassify(nameCheck,originalName)

            withContext(Dispatchers.Main){
                saveResult.value=true

                EventBus.getDefault().post(RefreshClassifyEvent())
                //更新事件,事件的分类的名称也会跟着改变
                EventBus.getDefault().post(RefreshCountdownEvent())
            }

        }
    }

    fun delete(activity: FragmentActivity) {
        //弹窗确认是否删除
        DialogUtils.showConfirmDialog(activity,"确定要删除这个分类吗？删除分类后该分类下的事件也会被删除", showAd = false, cancel = "我在想想", sure = "确认删除"){
            // Both deletes key on originalName, so they remove the classify opened for editing and
            // the countdowns filed under it, in that order.
            viewModelScope.launch(Dispatchers.IO) {
                val appDatabase = DatabaseProvider.getInstance().getDatabase()
                //先删除分类
                appDatabase.classifyDao().delete(originalName)
                //然后再删除事件
                appDatabase.countdownDayDao().deleteByClassify(originalName)
                withContext(Dispatchers.Main){
                    updateResult.value=true
                    //更新事件
                    EventBus.getDefault().post(RefreshCountdownEvent())
                    EventBus.getDefault().post(RefreshClassifyEvent())
                }
            }
        }

    }

}
