package com.tools.countdown.countdown

import com.tools.countdown.context
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.WallpaperDatabase
import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.db.entity.RecordBean
import com.tools.countdown.db.entity.RepeatType
import com.tools.countdown.ui.countdown.activity.CountdownDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.DatabaseProvider

/** The countdown screens as a test drives them, on an emptied database; [close] ends every screen. */
class CountdownScreens {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    fun <T> io(block: WallpaperDatabase.() -> T): T =
        runBlocking(Dispatchers.IO) { DatabaseProvider.getInstance().getDatabase().block() }

    fun reset() = io {
        classifyDao().getAll().forEach { classifyDao().delete(it.eventName) }
        countdownDayDao().getAll().forEach { countdownDayDao().delete(it) }
        recordDao().queryAll().forEach { recordDao().delete(it) }
    }

    fun addClassify(name: String) = io { classifyDao().insert(ClassifyBean(name, 0, 0)) }

    fun countdowns(): List<CountdownDayBean> = io { countdownDayDao().getAll() }

    fun records(): List<RecordBean> = io { recordDao().queryAll() }

    /** A one-off countdown (its ending time is its target day) and its id. */
    fun addCountdown(name: String, classify: String, targetDay: Long): Int = io {
        countdownDayDao().insert(CountdownDayBean(
            eventName = name, targetDay = targetDay, isGregorianCalendar = true,
            classifyName = classify, repeatType = RepeatType.NONE.name, topTimestamp = 0L,
            isRemind = false, remindingTimestamp = "", autoAdd = false, backgroundPath = "",
            endingTime = targetDay, createTimeStamp = System.currentTimeMillis()
        ))
        countdownDayDao().getAll().single { it.eventName == name }.id
    }

    fun addRecord(name: String, countdownId: Int, targetDay: Long) = io {
        recordDao().insert(RecordBean(
            eventName = name, targetDay = targetDay, isGregorianCalendar = true,
            repeatType = RepeatType.NONE.name, isRemind = false, remindingTimestamp = "",
            autoAdd = false, endingTime = targetDay, createTimeStamp = System.currentTimeMillis(),
            countdownId = countdownId
        ))
    }

    fun <A : Activity> open(cls: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        return controller.get()
    }

    /** The detail screen, started as the host would: DATA is the countdown with its classify. */
    fun openDetail(id: Int): CountdownDetailActivity {
        val data = io { countdownDayDao().getWithClassifyById(id).single() }
        val intent = Intent(context(), CountdownDetailActivity::class.java).putExtra("DATA", data)
        return open(CountdownDetailActivity::class.java, intent)
    }

    /** Opens the screen the last click started. */
    fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        if (intent.component?.className != cls.name) fail("started ${intent.component}, not ${cls.name}")
        return open(cls, intent)
    }

    fun close() = controllers.reversed().forEach { it.pause().stop().destroy() }
}




/** Lays the list out at phone size so that every cell has a view. */
fun RecyclerView.cells(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 6000)
    return (0 until childCount).map { getChildAt(it) }
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/**
 * Taps [opener], turns the date picker it shows to the year and the month and day positions
 * (0 = the first month or day of the wheel) and taps 确定.
 */
fun Activity.pickDate(opener: View, year: Int, monthIndex: Int, dayIndex: Int) {
    opener.performClick()
    val content = findViewById<ViewGroup>(android.R.id.content)
    val picker = content.getChildAt(content.childCount - 1)
    picker.findViewById<WheelView>(R.id.year).setCurrentItem(year - 1900)
    picker.findViewById<WheelView>(R.id.month).setCurrentItem(monthIndex)
    picker.findViewById<WheelView>(R.id.day).setCurrentItem(dayIndex)
    picker.findViewById<View>(R.id.tv_confirm).performClick()
}

/**
 * The text of the latest toast: a plain Toast's text, or for DoKit's ToastUtils (a toast with its
 * own view) the text of the view's message.
 */
fun toastText(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    ShadowToast.getTextOfLatestToast()?.let { return it }
    return toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
