package unnamed

import android.annotation.SuppressLint
import android.content.Context

object StatusBarUtils {

    /** The system status bar's height in pixels, or 0 when unknown. */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun statusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
