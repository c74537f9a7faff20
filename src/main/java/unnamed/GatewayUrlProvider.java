package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class GatewayUrlProvider {
    /**
     * Sandbox takes precedence over dev. Otherwise the default gateway from DefaultUrls is
     * returned, including when context is null.
     */
    public static String getGatewayUrl(Context context) {
        if (AlipayEnvironment.isSandbox()) {
            return "https://mobilegw.alipaydev.com/mgw.htm";
        } else if (AlipayEnvironment.isDev()) {
            return "https://mobilegw.dl.alipaydev.com/mgw.htm";
        }
        if (context == null) {
            return DefaultUrls.gatewayUrl;
        }
        String tempUrl = DefaultUrls.gatewayUrl;
        if (TextUtils.isEmpty(tempUrl)) {
            tempUrl = DefaultUrls.gatewayUrl;
        }
        return tempUrl;
    }
}
