package com.tools.countdown.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import unnamed.PhoneLoginRepository
import unnamed.UserSession
import unnamed.handleResult
import unnamed.onSuccess

class MineViewModel: BaseViewModel<PhoneLoginRepository>() {
//    用户是否退出登陆成功
    val accountCancelled = MutableLiveData<Boolean>()

    private val pendingLogout = MutableLiveData<Boolean>()


     fun cancelAccount(){
        viewModelScope.launch {
//            进行注销操作
             // The session is cleared and accountCancelled set only on success. A failed request
             // leaves the user logged in and accountCancelled unchanged.
             onSuccess(repository.cancelAccount(hashMapOf())) {
                viewModelScope.launch {
                    UserSession.clear()
                    ToastUtils.showShort("注销成功")
                    // This is set after UserSession.clear(), so observers see an already cleared
                    // session.
                    accountCancelled.value = true
                }
            }.handleResult()
        }

    }

}
