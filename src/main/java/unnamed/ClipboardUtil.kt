/*
 * Puts plain text on the system clipboard, reached through the application from Utils.getApp().
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.didichuxing.doraemonkit.util.Utils

object ClipboardUtil {

    /** Puts the text on the system clipboard. */
    fun copyToClipboard(text: CharSequence) {
        val clipboard = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label "text" only describes the clip. The new clip replaces the current one.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
