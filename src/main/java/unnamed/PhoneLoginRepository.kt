/*
 * Sends phone login and account cancellation requests through the api, each wrapped in safeCall so
 * that the outcome comes back as a Result.
 */
package unnamed

import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.BaseEvent
import com.jallenia.base.data.net.Result
import com.tools.countdown.bean.LoginInfoModel
import com.tools.countdown.util.CommonUtil

/**
 * 手机号码登录
 */
class PhoneLoginRepository : BaseEvent<ApiService>() {


    suspend fun loginWithParams(params: HashMap<String, Any>): Result<LoginInfoModel> {
        // Writes channel, model and the stored oaid into the caller's own map, changing it, before
        // the login call.
        params["realChannel"] = CommonUtil.getRealChannel()
        params["model"] = AdInit.model
        params["oaid"] = KeyValueStore.get("appOaid", "") as String
        return safeCall { api.phoneLogin(params) }
    }

    /**
     * 注销账号
     */
    suspend fun cancelAccount(params: HashMap<String, Any>): Result<Boolean> = safeCall { api.cancelAccount(params) }

}
