/*
 * Checks 法定节假日 against the server: the expected holidays come from the same getHolidays call for
 * screens.year, and then HolidaysActivity is opened and its adapter is waited on until it has
 * data. The test compares the title, the year, the row names in order, and each first row's
 * month-day, weekday and content. It also checks that every name is drawn on screen.
 */
package com.tools.countdown.tools

import com.tools.countdown.visibleTexts
import com.tools.countdown.waitUntil
import com.tools.countdown.ui.tool.activity.HolidaysActivity
import com.tools.countdown.ui.tool.adapter.HolidaysAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 法定节假日 lists the current year's statutory holidays from the server. */
@RunWith(RobolectricTestRunner::class)
class HolidaysTest {
    private val screens = ToolsScreens()

    @After
    fun close() = screens.close()

    @Test
    fun holidaysOfTheCurrentYearFromTheServer() {
        // Fetched first, so the screen's rows can be compared with what the server returns for
        // this year.
        val holidays = screens.ask { getHolidays(screens.year) }
        assertTrue(holidays.isNotEmpty())
        val activity = screens.open(HolidaysActivity::class.java)
        val binding = activity.mDataBinding
        val adapter = binding.recycleView.adapter as HolidaysAdapter
        waitUntil { adapter.data.isNotEmpty() }

        assertEquals("法定节假日", binding.toolbar.titleText.text.toString())
        assertEquals(screens.year.toString(), binding.tvYear.text.toString())
        // single() requires the adapter data to hold exactly one group, whose list holds the rows.
        val rows = adapter.data.single().list
        assertEquals(holidays.map { it.name }, rows.map { it.name })

        // Each row: the first day off, its weekday, the name, and the days off and worked.
        val first = holidays.first()
        // toInt drops leading zeros, so a startDate with month 02 and day 05 must show 5 as the
        // day after 2月.
        val (_, month, day) = first.startDate.split("-").map { it.toInt() }
        assertEquals("${month}月${day}日", rows.first().monthDay)
        assertTrue(rows.first().week.startsWith("星期"))
        // The row's content must mention the holiday's total days off.
        assertTrue(rows.first().content.toString(), rows.first().content.contains("共${first.days}天"))
        // laidOut gives every row a view, so all holiday names can be found among the drawn texts.
        val shown = visibleTexts(binding.recycleView.laidOut())
        assertTrue(shown.toString(), holidays.all { it.name in shown })
    }
}
