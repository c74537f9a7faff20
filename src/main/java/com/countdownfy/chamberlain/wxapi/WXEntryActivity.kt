package com.countdownfy.chamberlain.wxapi

import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.countdown.databinding.ActivityWxBinding
import com.tools.countdown.event.WeChatAuthEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfig

/**
 * WeChat answers an auth request by starting this activity (it must be `<applicationId>.wxapi.
 * WXEntryActivity`). The SDK hands the response to [onResp]; a granted sign-in is posted as
 * [WeChatAuthEvent], which closes the login screen.
 */
class WXEntryActivity : BaseActivity<BaseViewModel<*>, ActivityWxBinding>(), IWXAPIEventHandler {

    override fun getLayoutId(): Int = R.layout.activity_wx

    override fun initView() {
        WXAPIFactory.createWXAPI(this, AppConfig.weChatAppId, true).handleIntent(intent, this)
    }

    override fun initDataObserver() {}

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(WeChatAuthEvent(resp.code))
        }
        finish()
    }
}
