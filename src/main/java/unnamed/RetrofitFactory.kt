/*
 * Builds Retrofit service proxies that share one OkHttp client and a 30 MB disk cache in the app's
 * external cache directory. The singleton's init block configures that client and one
 * Retrofit.Builder; create then sets a base URL on the shared builder and builds a service. Each
 * call passes through body logging, a connectivity-based cache policy and RequestInterceptor,
 * while a network interceptor rewrites caching headers on responses.
 */
package unnamed

import android.annotation.SuppressLint
import com.jallenia.base.data.net.CustomConverterFactory
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class RetrofitFactory private constructor() {
    companion object {
        /**
         * Reading instance triggers SingletonHolder, so the client and cache are built only once.
         */
        val instance = SingletonHolder.instance
        private fun log(message: String) {
            Logger.debug("RetrofitFactory", message)
        }
    }

    private val retrofitBuilder: Retrofit.Builder

    private object SingletonHolder {
        val instance = RetrofitFactory()
    }


    /**
     * Locking the shared builder keeps another caller's baseUrl from replacing this one before
     * build runs.
     */
    fun <T> create(baseUrl: String, clazz: Class<T>): T {
        return synchronized(retrofitBuilder) { retrofitBuilder.baseUrl(baseUrl).build() }.create(clazz)
    }


    class CacheInterceptor : Interceptor {
        @SuppressLint("MissingPermission")
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Online, cached responses up to 10 seconds old may be served; offline, only the cache
            // is consulted, accepting entries up to 30 days stale.
            val request: Request = if (NetworkUtils.isNetworkAvailable(AppContext.context)) {
                chain.request().newBuilder()
                    .cacheControl(
                        CacheControl.Builder()
                            .maxAge(10, TimeUnit.SECONDS)
                            .build()
                    )
                    .build()
            } else {
                chain.request().newBuilder()
                    .cacheControl(
                        CacheControl.Builder()
                            .onlyIfCached()
                            .maxStale(30, TimeUnit.DAYS)
                            .build()
                    )
                    .build()
            }
            val response = chain.proceed(request)
            return response.newBuilder().build()
        }
    }

    class NetworkCacheInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            return response.newBuilder()
                .removeHeader("Pragma")
                .addHeader("Cache-Control", "max-age=" + 60)
                .build()
        }
    }

    init {
        val file = File(AppContext.context.externalCacheDir, "ok-cache")
        val cacheSize: Long = 30 * 1024 * 1024 // 缓存文件大小限制
        val cache = Cache(file, cacheSize)
        // Timeouts are given in seconds, so 3000 means 50 minutes each for connect, read and
        // write.
        val timeout: Long = 3000
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true) // 连接失败后是否重新连接
            .addInterceptor(HttpLoggingInterceptor { log(it) }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            .addInterceptor(CacheInterceptor())
            .addInterceptor(RequestInterceptor())
            .addNetworkInterceptor(NetworkCacheInterceptor())
            .cache(cache)
            .build()
        retrofitBuilder = Retrofit.Builder()
            .client(client)
            .addConverterFactory(PrimitiveConverterFactory.create())
            .addConverterFactory(CustomConverterFactory.create())
    }
}
