package unnamed

import com.countdownfy.chamberlain.R

/**
 * The app's one [ApiService], made by [RetrofitFactory] against the base URL setting: the system
 * property [BASE_URL_PROPERTY] when set, else the string resource `api_base_url`.
 */
object RetrofitClient {
    const val BASE_URL_PROPERTY = "countdown.api.baseUrl"

    private var service: ApiService? = null
    private var serviceUrl: String? = null

    /** Made again only when the base URL setting has changed. */
    val apiService: ApiService
        @Synchronized get() {
            val url = baseUrl()
            if (service == null || url != serviceUrl) {
                service = RetrofitFactory.instance.create(url, ApiService::class.java)
                serviceUrl = url
            }
            return service!!
        }

    fun baseUrl(): String =
        System.getProperty(BASE_URL_PROPERTY) ?: AppContext.context.getString(R.string.api_base_url)
}
