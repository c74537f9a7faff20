/*
 * Drives EventDetailActivity for the first preset event group, with CountdownScreens emptying the
 * database before each test and ending every opened screen after it. Browsing checks the group's
 * title, event count and one row per event with no day count. Setting a date taps a row, follows
 * the started AddCountdownActivity, picks the dates and confirms, then checks the stored countdown
 * and the day count that the detail list shows once it reloads. Tapping the same row again opens
 * the modify page, whose delete removes the countdown and hides the day count again. Opening the
 * screen without its extra shows a toast and finishes.
 */
package com.tools.countdown.events

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.countdownfy.chamberlain.R
import com.tools.countdown.countdown.CountdownScreens
import com.tools.countdown.countdown.cells
import com.tools.countdown.context
import com.tools.countdown.countdown.pickDate
import com.tools.countdown.countdown.text
import com.tools.countdown.waitUntil
import com.tools.countdown.ui.countdown.activity.AddCountdownActivity
import com.tools.countdown.ui.event.activity.EventDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import com.tools.countdown.countdown.toastText
import unnamed.AddPageType
import unnamed.EventCatalog

/** A preset event group, and a date set for one of its events. */
@RunWith(RobolectricTestRunner::class)
class EventDetailTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with its own empty list of
     * screens.
     */
    private val screens = CountdownScreens()

    @Before
    fun setUp() = screens.reset()

    @After
    fun tearDown() = screens.close()

    private fun openGroup(): EventDetailActivity {
        // The first group is the one titled 家庭事件, id 1, whose events browseTheFirstGroup filters
        // by groupId 1.
        val group = EventCatalog.groups.first()
        val intent = Intent(context(), EventDetailActivity::class.java).putExtra("DATA", group)
        return screens.open(EventDetailActivity::class.java, intent)
    }

    /**
     * Laid out again on every call, so the rows always reflect what the adapter holds at that
     * moment.
     */
    private fun EventDetailActivity.rows() = mDataBinding.recycleView.cells()

    @Test
    fun browseTheFirstGroup() {
        val detail = openGroup()
        val names = EventCatalog.events.filter { it.groupId == 1 }.map { it.eventName }
        // The list fills after the screen opens, so the test waits until the row count matches the
        // group's events.
        waitUntil { detail.rows().size == names.size }
        assertEquals("家庭事件", detail.mDataBinding.toolbar.titleText.text.toString())
        assertEquals(names.size.toString(), detail.mDataBinding.eventCountText.text.toString())
        assertEquals(names, detail.rows().map { it.text(R.id.tv_event_name) })
        // No event has a countdown yet, so no day count shows.
        assertTrue(detail.rows().all { it.findViewById<View>(R.id.tv_days).visibility == View.GONE })
    }

    @Test
    fun setAPresetEventsDateThenEditAndDeleteIt() {
        // The add page shows this classify once it loads, which the wait on classifyName checks.
        screens.addClassify("家人")
        val detail = openGroup()
        waitUntil { detail.rows().isNotEmpty() }
        val first = detail.rows().first()
        val name = first.text(R.id.tv_event_name)
        first.performClick()
        val add = screens.follow(detail, AddCountdownActivity::class.java)
        // A preset event without a countdown opens the add page in TYPE_EVENT_ADD mode, with the
        // event's name filled in.
        assertEquals(AddPageType.TYPE_EVENT_ADD.name, add.intent.getStringExtra("TYPE"))
        assertEquals(name, add.mDataBinding.etEventName.text.toString())
        waitUntil { add.mDataBinding.classifyName.text.toString() == "家人" }
        add.mDataBinding.lunarCalendar.performClick() // gregorian
        // Wheel positions are zero-based here, so month index 4 and day index 19 mean the fifth
        // month and the twentieth day of 2031, with the year wheel at item 2031 - 1900 = 131.
        add.pickDate(add.mDataBinding.tvTime, 2031, 4, 19)
        // The ending time is the first day of the sixth month of 2031, after the target day.
        add.pickDate(add.mDataBinding.llEndingTime, 2031, 5, 0)
        add.mDataBinding.dataConfirm.performClick()
        waitUntil { add.isFinishing }

        // single checks that exactly one countdown was saved, since the database was empty before
        // the test.
        val saved = screens.countdowns().single()
        assertEquals(name, saved.eventName)
        assertEquals(1, saved.eventId) // the first preset event
        // The list reloads on the refresh event and shows the event's days.
        waitUntil { detail.rows().first().findViewById<TextView>(R.id.tv_days).visibility == View.VISIBLE }
        // The target day lies in 2031, so the day count shown is greater than zero.
        assertTrue(detail.rows().first().text(R.id.tv_days).toInt() > 0)

        detail.rows().first().performClick()
        // With a countdown now set, the same row opens the add page in TYPE_EVENT_MODIFY mode,
        // which shows the delete button.
        val modify = screens.follow(detail, AddCountdownActivity::class.java)
        assertEquals(AddPageType.TYPE_EVENT_MODIFY.name, modify.intent.getStringExtra("TYPE"))
        assertEquals(View.VISIBLE, modify.mDataBinding.tvDelete.visibility)
        modify.mDataBinding.tvDelete.performClick()
        // Delete asks for confirmation in a dialog; the countdown is removed only after its sure
        // button is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure_button).performClick()
        waitUntil { modify.isFinishing }
        assertTrue(screens.countdowns().isEmpty())
        waitUntil { detail.rows().first().findViewById<TextView>(R.id.tv_days).visibility == View.GONE }
    }

    @Test
    fun missingDataToastsAndFinishes() {
        // Built without an intent, so there is no DATA extra; this screen is not tracked by
        // screens, so tearDown does not end it.
        val activity = Robolectric.buildActivity(EventDetailActivity::class.java).setup().get()
        assertEquals("数据异常", toastText())
        assertTrue(activity.isFinishing)
    }
}
