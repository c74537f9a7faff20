package com.tools.countdown.ui.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.tools.countdown.event.LoginEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.PhoneLoginRepository
import unnamed.RetrofitClient
import unnamed.UserSession
import unnamed.handleResult
import unnamed.onSuccess
import unnamed.safeCall

/**
 * SMS login: sends the code, then signs in with phone and code. A signed-in user is stored in
 * [UserSession] and announced with [LoginEvent], which closes the login screen.
 */
class LoginViewModel : BaseViewModel<PhoneLoginRepository>() {

    private val smsSent = MutableLiveData<Boolean>()

    fun smsSentResult(): LiveData<Boolean> = smsSent

    fun sendSmsCode(phone: String) {
        viewModelScope.launch {
            val result = safeCall { RetrofitClient.apiService.sendSmsCode(hashMapOf("phone" to phone)) }
            smsSent.value = result is Result.Success && result.data
        }
    }

    fun loginByCode(phone: String, code: String) {
        viewModelScope.launch {
            onSuccess(repository.loginWithParams(hashMapOf("phone" to phone, "code" to code))) {
                UserSession.save(it.userId, it.nickname, it.avatar)
                EventBus.getDefault().post(LoginEvent())
            }.handleResult()
        }
    }
}
