package com.tools.countdown

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Helpers every screen's tests share. */
fun context(): Context = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

const val DAY = 24L * 60 * 60 * 1000

/** Runs the main looper until [done] holds (database and network work run on other threads meanwhile). */
fun waitUntil(done: () -> Boolean) {
    repeat(250) {
        idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out")
}

/** The texts of the TextViews under [view], in tree order. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of the visible TextViews under [view], in tree order. */
fun visibleTexts(view: View?): List<String> = when {
    view == null || view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Whether the latest toast reads [text] (plain or in its own view). */
fun toastShows(text: String): Boolean =
    ShadowToast.getTextOfLatestToast() == text || texts(ShadowToast.getLatestToast()?.view).contains(text)
