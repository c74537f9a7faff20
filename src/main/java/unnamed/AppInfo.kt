package unnamed

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import com.tools.countdown.util.CommonUtil

/** What the app is: its id, distribution channel, and version (from the PackageManager). */
object AppInfo {

    /** The application id. */
    val appId: String
        get() = AppContext.context.packageName

    /** The ad network's key for this app: no ad network is used here, so there is none. */
    val adAppKey: String = ""

    /** The distribution channel: the one the ad SDK reported last, else the manifest's. */
    var channel: String
        get() = KeyValueStore.get("app_channel", CommonUtil.getRealChannel()) as String
        set(value) = KeyValueStore.put("app_channel", value)

    fun versionName(): String = packageInfo().versionName ?: ""

    fun versionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo())

    private fun packageInfo(): PackageInfo =
        AppContext.context.packageManager.getPackageInfo(AppContext.context.packageName, 0)
}
