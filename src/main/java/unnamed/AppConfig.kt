package unnamed

import com.countdownfy.chamberlain.R

/**
 * The app's settings: the VIP and ad-free flags (kept in the key-value store), the web pages of
 * the agreements and the ICP record, and the WeChat app id.
 */
object AppConfig {

    private const val KEY_VIP = "is_vip"
    private const val KEY_AD_FREE = "is_ad_free"

    /** Agreement pages that the WebView opens, on the app's server (RetrofitClient.baseUrl()). */
    val userAgreementUrl get() = RetrofitClient.baseUrl() + "pages/user_agreement.html"

    val privacyUrl get() = RetrofitClient.baseUrl() + "pages/privacy.html"

    /** The ICP record number shown on the mine tab (a setting, string record_number), and the record office's site. */
    val recordNumber: String get() = AppContext.context.getString(R.string.record_number)

    val recordUrl = "https://beian.miit.gov.cn/"

    /** The WeChat open platform id of the app; none is held here. */
    val weChatAppId = ""

    /** Whether the user has paid for VIP; nothing in the app grants it. */
    fun isVip(): Boolean = KeyValueStore.get(KEY_VIP, false) as Boolean

    /** Whether ads are off (the ad SDK's start feed is removed); ads are on by default. */
    fun isAdFree(): Boolean = KeyValueStore.get(KEY_AD_FREE, false) as Boolean

    fun setAdFree(adFree: Boolean) = KeyValueStore.put(KEY_AD_FREE, adFree)

    /** The user has accepted the agreements. */
    fun onAgreementAccepted() = KeyValueStore.put("is_accept_agreement", true)
}
