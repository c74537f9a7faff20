/*
 * Checks that the Tools tab of MainActivity shows today's date as rows of digit tiles and lists
 * the server's events for today with an ad slot among them. The test opens MainActivity, switches
 * the bottom navigation to the tab and idles so the fragment is attached before it is looked up.
 * The expected events are fetched directly with the same encrypted month and day parameters, then
 * compared against the tab's adapter and its laid-out texts.
 */
package com.tools.countdown.tools

import com.tools.countdown.visibleTexts
import com.tools.countdown.waitUntil
import com.tools.countdown.idle
import com.countdownfy.chamberlain.R
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.tool.fragment.ToolsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AesUtils
import unnamed.KeyValueStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The Tools tab shows today's date as digit tiles and the server's "历史上的今天" with an ad slot. */
@RunWith(RobolectricTestRunner::class)
class ToolsTabTest {
    private val screens = ToolsScreens()

    @After
    fun close() = screens.close()

    @Test
    fun toolsTabShowsTodayAndTheServersEventsForToday() {
        // Both flags are stored before MainActivity opens, so their values are in place when it
        // starts.
        KeyValueStore.put("is_accept_agreement", true)
        KeyValueStore.put("IS_TOUCH_GUIDE_DIALOG", true)
        val main = screens.open(MainActivity::class.java)
        main.mDataBinding.bottomNavigation.selectedItemId = R.id.test_2
        // Lets the fragment transaction that follows the tab change run before the fragments are
        // read.
        idle()
        // single() also asserts that exactly one ToolsFragment is attached.
        val tools = main.supportFragmentManager.fragments.filterIsInstance<ToolsFragment>().single()

        // "yyyyMMdd" gives eight digits, split 0–4, 4–6 and 6–8; a one-digit month or day must
        // therefore appear as two tiles, such as "0" and "3".
        val today = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
        val binding = tools.mDataBinding
        assertEquals(today.substring(0, 4), visibleTexts(binding.llYear).joinToString(""))
        assertEquals(today.substring(4, 6), visibleTexts(binding.llMonth).joinToString(""))
        assertEquals(today.substring(6), visibleTexts(binding.llDay).joinToString(""))

        // Calendar months start at 0, hence the +1 below; the month and day go to the server as
        // encrypted strings.
        val calendar = Calendar.getInstance()
        val events = screens.ask {
            todayInHistory(hashMapOf(
                "month" to AesUtils.encrypt((calendar.get(Calendar.MONTH) + 1).toString(), "YOUR_AES_KEY"),
                "day" to AesUtils.encrypt(calendar.get(Calendar.DAY_OF_MONTH).toString(), "YOUR_AES_KEY")
            ))
        }
        val adapter = binding.recycleView.adapter as com.tools.countdown.ui.tool.adapter.HistoryAdapter
        waitUntil { adapter.data.isNotEmpty() }
        // The events in the server's order, with the ad slot after the third (or after the last).
        assertEquals(events.map { it.title }, adapter.data.filter { it.itemType == 1 }.map { it.info.title })
        // itemType 1 marks an event and 0 the ad slot, which sits at index min(3, size): with five
        // events it follows the third at index 3, and with two it follows the last at index 2.
        assertEquals(minOf(3, events.size), adapter.data.indexOfFirst { it.itemType == 0 })

        val shown = visibleTexts(binding.recycleView.laidOut())
        // Each event's date and title must both appear among the rendered texts; the message lists
        // everything that was shown.
        events.forEach { assertTrue("$shown", shown.contains(it.date) && shown.contains(it.title)) }
    }
}
