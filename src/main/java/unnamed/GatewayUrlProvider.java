package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.EnvUtils;

public class GatewayUrlProvider {
    /**
     * Sandbox takes precedence over dev. Otherwise the SDK's default gateway (com.alipay.sdk.m.n.a.a)
     * is returned, including when context is null.
     */
    public static String getGatewayUrl(Context context) {
        if (EnvUtils.isPreSandBox()) {
            return "https://mobilegw.alipaydev.com/mgw.htm";
        } else if (EnvUtils.isNewSanBox()) {
            return "https://mobilegw.dl.alipaydev.com/mgw.htm";
        }
        if (context == null) {
            return com.alipay.sdk.m.n.a.a;
        }
        String tempUrl = com.alipay.sdk.m.n.a.a;
        if (TextUtils.isEmpty(tempUrl)) {
            tempUrl = com.alipay.sdk.m.n.a.a;
        }
        return tempUrl;
    }
}
