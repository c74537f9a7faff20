package unnamed

import android.util.Log

/** The app's debug log. */
object Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
