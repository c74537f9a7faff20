/*
 * Requests external storage read and write permissions through PermissionX while an explanatory
 * dialog is on screen, and can open this app's system details page. The dialog is dismissed on
 * either path. A forward-to-settings event replaces it with a denial dialog whose action opens
 * settings, and a finished request passes its results to the optional callback.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

/**
 * 存储权限帮助管理类
 */
object StoragePermissionHelper {
    fun requestStoragePermission(activity: FragmentActivity, callback: RequestCallback?) {
        val list =
            arrayListOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        val dialog = DialogUtils.showPermissionDialog(
            activity,
            "存储权限",
            "获取您的手机存储权限是为了将您想要保存的",
        )
        PermissionX.init(activity)
            .permissions(list)
            .onForwardToSettings { _, _ ->
                dialog.dismiss()
                DialogUtils.showRequestDeniedDialog(activity) {
                    openAppSettings(activity)
                }
            }
            .request { allGranted, grantedList, deniedList ->
                dialog.dismiss()
                callback?.onResult(allGranted, grantedList, deniedList)
            }
    }

    /**
     * 打开APP设置页面
     */
    fun openAppSettings(context: Context) {
        val intent = Intent()
        // A context that is not an activity has no task to join, so the launch needs the new-task
        // flag.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }
}
