package com.tools.countdown.mine

import com.tools.countdown.texts
import com.tools.countdown.idle
import com.tools.countdown.context
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.countdownfy.chamberlain.R
import com.tools.countdown.ui.main.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.KeyValueStore

/** The main screen and the screens its tabs open, as a test drives them; [close] ends them all. */
class MineScreens {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** MainActivity after the agreement and the guide were seen once, dates shown in [dateFormat]. */
    fun openMain(dateFormat: String = "yyyy年MM月dd日 (EE)"): MainActivity {
        KeyValueStore.put("is_accept_agreement", true)
        KeyValueStore.put("IS_TOUCH_GUIDE_DIALOG", true)
        KeyValueStore.put("IS_SHOW_GUIDE_TEACHING", true)
        KeyValueStore.put("DATE_SHOW_TYPE", dateFormat)
        return open(MainActivity::class.java, Intent(context(), MainActivity::class.java))
    }

    /** Taps the bottom item [item] and returns the tab's fragment of type [cls]. */
    fun <F : Fragment> tab(main: MainActivity, item: Int, cls: Class<F>): F {
        main.mDataBinding.bottomNavigation.selectedItemId = item
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance(cls).single()
    }

    /** The screen the last click on [from] asked for, created and shown. */
    fun <A : Activity> openStarted(from: Activity, cls: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity ?: error("no screen was started")
        check(intent.component?.className == cls.name) { "started $intent" }
        return open(cls, intent)
    }

    fun <A : Activity> open(cls: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    fun close() = controllers.reversed().forEach { it.pause().stop().destroy() }
}




/** The text of the last toast (the toast library puts its text in a view of its own). */
fun lastToast(): String = texts(ShadowToast.getLatestToast()?.view).joinToString("")

fun clipboardText(): String =
    (context().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString() ?: ""

/** Lays the list out at phone size so that every row has a view. */
fun RecyclerView.laidOut(): RecyclerView {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 6000)
    return this
}

/**
 * Taps [row] to open the date picker, turns its wheels to [year]-[month]-[day] as a user does,
 * and taps 确定.
 */
fun pickDate(activity: Activity, row: View, year: Int, month: Int, day: Int) {
    row.performClick()
    idle()
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    val picker = content.getChildAt(content.childCount - 1)
    picker.findViewById<WheelView>(R.id.year).setCurrentItem(year - 1900)
    picker.findViewById<WheelView>(R.id.month).setCurrentItem(month - 1)
    picker.findViewById<WheelView>(R.id.day).setCurrentItem(day - 1)
    picker.findViewById<View>(R.id.tv_confirm).performClick()
    idle()
    check(picker.parent == null) { "the picker is still shown" }
}
