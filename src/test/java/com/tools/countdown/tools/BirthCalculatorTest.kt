/*
 * Opens ToolsResultActivity with a birth time in milliseconds in the DATA extra and reads the
 * result fields from its binding. One birth date ten days past a birthday checks the age fields,
 * the month count and the days lived. A birth exactly 30 years back checks age on the birthday
 * itself, and a fixed date checks the lunar text. Opening with no extra must toast and finish.
 */
package com.tools.countdown.tools

import com.tools.countdown.visibleTexts
import com.tools.countdown.idle
import com.tools.countdown.context
import android.content.Intent
import com.tools.countdown.ui.tool.activity.ToolsResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId

/** 生辰计算 from a birth time in ms (DATA); without one it toasts and closes. */
@RunWith(RobolectricTestRunner::class)
class BirthCalculatorTest {
    private val screens = ToolsScreens()

    @After
    fun close() = screens.close()

    /**
     * The birth day is sent as noon local time, converted to epoch milliseconds.
     */
    private fun open(birth: LocalDate) = screens.open(
        ToolsResultActivity::class.java,
        Intent(context(), ToolsResultActivity::class.java)
            .putExtra("DATA", birth.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
    ).mDataBinding

    @Test
    fun ageLunarDateAndTimeLivedThenNoTimeGiven() {
        val today = LocalDate.now()
        // Thirty years and ten days ago: 30 full years, 虚岁-style age 31, 360 whole months.
        val birth = today.minusYears(30).minusDays(10)
        val b = open(birth)
        assertEquals("生辰计算", b.includeCommonTitle.tvTitle.text.toString())
        // tv1 is 31, tv2 and tv4 both show 30, tv5 is 30 × 12 = 360 months, and tv6 is the plain
        // difference in epoch days.
        assertEquals(listOf("31", "30", "30", "360", (today.toEpochDay() - birth.toEpochDay()).toString()),
            listOf(b.tv1, b.tv2, b.tv4, b.tv5, b.tv6).map { it.text.toString() })

        // Born on this day: no year is added. 2008-08-08 was 农历七月初八.
        assertEquals("30", open(today.minusYears(30)).tv1.text.toString())
        val olympics = open(LocalDate.of(2008, 8, 8))
        // The lunar date is written with Chinese numerals for the year.
        assertEquals("二〇〇八年七月初八", olympics.tv3.text.toString())
        // tv2 must equal the full years that Period counts up to today.
        assertEquals(Period.between(LocalDate.of(2008, 8, 8), today).years.toString(), olympics.tv2.text.toString())

        // No intent extra is given here.
        val none = screens.open(ToolsResultActivity::class.java)
        idle()
        assertTrue(none.isFinishing)
        assertEquals(listOf("没有传时间过来"), visibleTexts(ShadowToast.getLatestToast().view))
    }
}
