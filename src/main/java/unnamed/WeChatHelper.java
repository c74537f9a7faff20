/*
 * Wraps the WeChat open SDK. The constructor creates an API handle using the configured app id and
 * registers that id. sendAuthRequest asks for user-info authorization only when the app is
 * installed, and pay forwards payment requests.
 */
package unnamed;

import android.app.Application;

import com.didichuxing.doraemonkit.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatHelper {
	public static boolean authRequested = false;

	private final IWXAPI api;

	public WeChatHelper(){
		Application context = AppContext.INSTANCE.getContext();
		AppConfig config = AppConfig.INSTANCE;
		api = WXAPIFactory.createWXAPI(context,config.getWeChatAppId(),true);
		api.registerApp(config.getWeChatAppId());
	}
	/**
	 * 调用微信授权
	 * @param state 授权标示
	 */
	public void sendAuthRequest(String state) {
		if (api.isWXAppInstalled()) {
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = state;
			api.sendReq(req);
			// The flag is static and shared by all instances, and nothing here resets it once it
			// is set.
			authRequested = true;
		} else {
			// When the app is not installed, a short toast is shown and no request is sent.
			ToastUtils.showShort("您尚未安装微信");
		}
	}

	/**
	 * 微信支付
	 * @param request 支付请求
	 */
	public void pay(PayReq request) {
		// A request without an appId is silently dropped and never sent.
		if (request.appId != null) {
			api.sendReq(request);
		}
	}
}
