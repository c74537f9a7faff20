/*
 * Rebuilds each OkHttp request with three headers, reading the app version from the package
 * manager on every call, then forwards it down the chain.
 */
package unnamed

import com.tools.countdown.util.CommonUtil
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers every call carries: platform, app version and channel. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = AppContext.context
        // A null versionName becomes an empty header value.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        val request = chain.request().newBuilder()
            .header("platform", "android")
            .header("version", version)
            .header("channel", CommonUtil.getRealChannel())
            .build()
        return chain.proceed(request)
    }
}
