/*
 * Tests the date calculator on the third tab, opened through MineScreens with the date format it
 * stores before MainActivity starts. Dates are set with the mine package's pickDate, whose month
 * and day are 1-based. Each test fills a row and taps its button, then reads the result text, and
 * the last test checks the toast each missing field gives.
 */
package com.tools.countdown.mine

import com.tools.countdown.idle
import com.countdownfy.chamberlain.R
import com.tools.countdown.ui.event.fragment.EventFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The date calculator tab (third tab). */
@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    private val screens = MineScreens()

    @After
    fun close() = screens.close()

    /**
     * The format is stored before the main screen opens, so every date the tab shows uses it.
     */
    private fun calculator(format: String): EventFragment {
        val main = screens.openMain(format)
        return screens.tab(main, R.id.test_3, EventFragment::class.java)
    }

    @Test
    fun plusDaysFromThePickedBaseDate() {
        val tab = calculator("yyyy年MM月dd日 (EE)")
        val b = tab.mDataBinding
        // 2026-03-01 falls on a Sunday, 59 days after Thursday, January 1.
        pickDate(tab.requireActivity(), b.beforeBeginLayout, 2026, 3, 1)
        assertEquals("2026年03月01日 (周日)", b.beforeBeginText.text.toString())

        b.beforeDayEdit.setText("30")
        b.beforeCalculateButton.performClick()
        idle()
        // 2026-03-01 plus 30 days is 2026-03-31, and 30 days after a Sunday is a Tuesday.
        assertEquals("2026年03月31日 (周二)", b.beforeResultText.text.toString())
    }

    @Test
    fun minusDaysFromTheDatePickedInTheMinusRow() {
        val tab = calculator("yyyy-MM-dd")
        val b = tab.mDataBinding
        // Only the minus row's date is picked; the plus row keeps today.
        pickDate(tab.requireActivity(), b.afterBeginLayout, 2026, 3, 1)
        assertEquals("2026-03-01", b.afterBeginText.text.toString())

        b.afterDayEdit.setText("1")
        b.afterCalculateButton.performClick()
        idle()
        // 2026 is not a leap year, so one day before March 1 is February 28.
        assertEquals("2026-02-28", b.afterResultText.text.toString())
    }

    @Test
    fun daysBetweenTwoPickedDates() {
        val tab = calculator("yyyy/MM/dd")
        val b = tab.mDataBinding
        pickDate(tab.requireActivity(), b.dayBeginLayout, 2024, 2, 28)
        pickDate(tab.requireActivity(), b.dayEndLayout, 2024, 3, 1)
        assertEquals("2024/02/28", b.dayBeginText.text.toString())
        assertEquals("2024/03/01", b.dayEndText.text.toString())

        b.dayCalculateButton.performClick()
        idle()
        // 2024 is a leap year, so February 28 to March 1 passes February 29 and gives 2 days.
        assertEquals("2", b.betweenDayText.text.toString())
    }

    @Test
    fun eachMissingFieldGivesItsToast() {
        val tab = calculator("yyyy-MM-dd")
        val b = tab.mDataBinding

        b.beforeCalculateButton.performClick()
        idle()
        assertEquals("请输入天数", lastToast())
        assertEquals("", b.beforeResultText.text.toString())

        // Blanks count as no number of days, giving the same toast as an empty field.
        b.afterDayEdit.setText("  ")
        b.afterCalculateButton.performClick()
        idle()
        assertEquals("请输入天数", lastToast())
        assertEquals("", b.afterResultText.text.toString())

        b.dayCalculateButton.performClick()
        idle()
        assertEquals("请选择开始日期", lastToast())

        // With only the begin date picked, the missing end date gives its own toast and no result.
        pickDate(tab.requireActivity(), b.dayBeginLayout, 2024, 2, 28)
        b.dayCalculateButton.performClick()
        idle()
        assertEquals("请选择结束日期", lastToast())
        assertEquals("", b.betweenDayText.text.toString())
    }
}
