package unnamed

import android.view.View
import android.view.ViewGroup

/** Shows the view (VISIBLE). */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Hides the view but keeps its space (INVISIBLE). */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Runs the click action at most once within [interval] milliseconds; quicker repeats are dropped. */
fun View.throttleClick(interval: Long = 500L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= interval) {
            lastClick = now
            action(it)
        }
    }
}

object ViewUtils {

    /** Moves the view down by the status bar's height (its top margin grows by it). */
    fun adjustForStatusBar(view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin += StatusBarUtils.statusBarHeight(view.context)
        view.layoutParams = params
    }
}
