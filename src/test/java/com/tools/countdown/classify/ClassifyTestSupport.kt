/*
 * Gives the classify tests a blocking way to read and seed the database and to open activities
 * that are torn down afterwards. It also adds helpers that lay out a RecyclerView and read cell
 * texts. Each DAO call runs through io, and each activity started through open is recorded so that
 * close can end it.
 */
package com.tools.countdown.classify

import com.tools.countdown.context
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.countdown.db.WallpaperDatabase
import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.db.entity.RepeatType
import com.tools.countdown.ui.classify.activity.AddClassifyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import unnamed.DatabaseProvider

/** The classify screens as a test drives them, on an emptied database; [close] ends every screen. */
class ClassifyScreens {
    /**
     * Controllers are kept in the order their activities were opened.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /**
     * runBlocking on Dispatchers.IO runs the block off the main thread and blocks the test until
     * it returns, passing its value back.
     */
    fun <T> io(block: WallpaperDatabase.() -> T): T =
        runBlocking(Dispatchers.IO) { DatabaseProvider.getInstance().getDatabase().block() }

    fun classifies(): List<ClassifyBean> = io { classifyDao().getAll() }

    fun countdowns(): List<CountdownDayBean> = io { countdownDayDao().getAll() }

    /**
     * Classifies are deleted by name and countdowns by entity; no other table is cleared.
     */
    fun reset() = io {
        classifyDao().getAll().forEach { classifyDao().delete(it.eventName) }
        countdownDayDao().getAll().forEach { countdownDayDao().delete(it) }
    }

    /**
     * Only the name, classify and target day vary; every other field has a fixed value, and the
     * creation time is now.
     */
    fun addCountdown(name: String, classify: String, targetDay: Long) = io {
        countdownDayDao().insert(CountdownDayBean(
            eventName = name, targetDay = targetDay, isGregorianCalendar = true,
            classifyName = classify, repeatType = RepeatType.NONE.name, topTimestamp = 0L,
            isRemind = false, remindingTimestamp = "", autoAdd = false, backgroundPath = "",
            endingTime = 0L, createTimeStamp = System.currentTimeMillis()
        ))
    }

    /**
     * setup() takes the activity through creation and resume, so its binding and views are ready
     * when the activity is returned.
     */
    fun <A : Activity> open(cls: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        return controller.get()
    }

    fun openAdd(): AddClassifyActivity =
        open(AddClassifyActivity::class.java, AddClassifyActivity.createIntent(context()))

    fun openModify(bean: ClassifyBean): AddClassifyActivity =
        open(AddClassifyActivity::class.java, AddClassifyActivity.createModifyIntent(context(), bean))

    /**
     * Reversed order destroys the newest page first; for example, an edit page opened from the
     * manager ends before the manager does.
     */
    fun close() = controllers.reversed().forEach { it.pause().stop().destroy() }
}




/** Lays the list out at phone size so that every cell has a view. */
fun RecyclerView.cells(): List<View> {
    // An exact 1080 by 6000 pixel size gives a tall viewport, so only cells that fit within 6000
    // pixels become children and are returned.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 6000)
    return (0 until childCount).map { getChildAt(it) }
}

/**
 * Reads the TextView with the given id inside one cell.
 */
fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
