/*
 * Checks the day counts and target-day texts that CountdownCalculator builds for one-off, weekly,
 * monthly, yearly and lunar-yearly countdowns, plus DateUtils' day sums. Every case builds its
 * inputs relative to today's midnight, so the expected counts hold on whatever day the tests run.
 * Where a calendar edge would change the answer (month ends, 29 February, lunar leap months or
 * 30th days), the test moves its chosen day forward until the edge no longer applies.
 */
package com.tools.countdown.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CountdownCalculator
import unnamed.DateUtils
import unnamed.LunarDate
import unnamed.toCalendar
import java.util.Calendar
import java.util.Date

/** The day counts and roll-forward rules behind the lists, and the date calculator's sums. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountdownRulesTest {

    /**
     * Midnight today, so the differences computed from it are whole days.
     */
    private fun today(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /**
     * add on DAY_OF_YEAR rolls over month and year ends, so negative and large offsets both work.
     */
    private fun daysFromToday(days: Int): Calendar = today().apply { add(Calendar.DAY_OF_YEAR, days) }

    /**
     * clear() zeroes the time fields, and the month is shifted down because Calendar months start
     * at 0; ymd(y, 3, 1) sets month index 2.
     */
    private fun ymd(y: Int, m: Int, d: Int): Date = Calendar.getInstance().apply { clear(); set(y, m - 1, d) }.time

    @Test
    fun oneOffPastTodayAndFuture() {
        // A past target gives a positive count paired with "已过", so the sign is carried by the
        // text rather than the number.
        val past = CountdownCalculator.buildOneTimeShowing(false, daysFromToday(-3).timeInMillis)
        assertEquals(3, past.itemBetweenDay)
        assertEquals("已过", past.itemBetweenText)
        val now = CountdownCalculator.buildOneTimeShowing(false, today().timeInMillis)
        assertEquals(0, now.itemBetweenDay)
        assertEquals("就是今天", now.itemBetweenText)
        val future = CountdownCalculator.buildOneTimeShowing(false, daysFromToday(5).timeInMillis)
        assertEquals(5, future.itemBetweenDay)
        assertEquals("还有", future.itemBetweenText)
        assertEquals("目标日：" + DateUtils.formatDate(daysFromToday(5).time), future.itemTargetDay)
        // autoAdd counts the target day itself.
        assertEquals(6, CountdownCalculator.buildOneTimeShowing(true, daysFromToday(5).timeInMillis).itemBetweenDay)
    }

    @Test
    fun weeklyRollsToTheNextSameWeekday() {
        // Stored 10 days back, a weekly target's next occurrence is 14 days after that date, which
        // is 4 days from today; 14 days back lands on today and gives "就是今天".
        val showing = CountdownCalculator.buildWeeklyShowing(true, false, daysFromToday(-10).timeInMillis)
        assertEquals(4, showing.itemBetweenDay)
        assertEquals("目标日：" + DateUtils.formatDate(daysFromToday(4).time), showing.itemTargetDay)
        assertEquals("就是今天", CountdownCalculator.buildWeeklyShowing(true, false, daysFromToday(-14).timeInMillis).itemBetweenText)
    }

    @Test
    fun monthlyRollsToTheNextSameDayOfMonth() {
        val target = Calendar.getInstance().apply { clear(); set(2020, Calendar.JANUARY, 15) }
        // The next 15th: if today is after the 15th it is next month's 15th, otherwise this
        // month's, which is today itself on the 15th.
        val next = today().apply { if (get(Calendar.DAY_OF_MONTH) > 15) add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 15) }
        val showing = CountdownCalculator.buildMonthlyShowing(true, false, target.timeInMillis)
        assertEquals(DateUtils.daysBetween(today().time, next.time), showing.itemBetweenDay)
        assertEquals("每月15日", showing.itemRangeTitle)

        // Stored in any month of an earlier year: the count is to the next same day of the month.
        var offset = 3
        // Moves forward until the day of month is at most 28, so that day exists in every month,
        // February included, and the expected count is the same for each stored month.
        while (daysFromToday(offset).get(Calendar.DAY_OF_MONTH) > 28) offset++
        val day = daysFromToday(offset).get(Calendar.DAY_OF_MONTH)
        for (month in Calendar.JANUARY..Calendar.DECEMBER) {
            // Stored a year back in each month in turn; the count must equal offset whatever the
            // stored month.
            val stored = Calendar.getInstance().apply { clear(); set(today().get(Calendar.YEAR) - 1, month, day) }
            assertEquals(offset, CountdownCalculator.buildMonthlyShowing(true, false, stored.timeInMillis).itemBetweenDay)
        }
        // Four years back on today's date: the same day of the month, so the count is 0.
        val onItsDay = CountdownCalculator.buildMonthlyShowing(true, false, today().apply { add(Calendar.YEAR, -4) }.timeInMillis)
        assertEquals(0, onItsDay.itemBetweenDay)
        assertEquals("就是今天", onItsDay.itemBetweenText)
    }

    @Test
    fun yearlyRollsToTheNextSameDate() {
        // Not on 29 February, which later years move to the 28th.
        val offset = if (daysFromToday(10).let { it.get(Calendar.MONTH) == Calendar.FEBRUARY && it.get(Calendar.DAY_OF_MONTH) == 29 }) 11 else 10
        // The same month and day three years back; offset is 10 unless that day would be 29
        // February, in which case it moves to 11.
        val target = daysFromToday(offset).apply { add(Calendar.YEAR, -3) }
        assertEquals(offset, CountdownCalculator.buildYearlyShowing(true, false, target.timeInMillis).itemBetweenDay)
    }

    @Test
    fun lunarYearlyRollsToTheNextSameLunarDate() {
        // A day ahead whose lunar date is in an ordinary month and before the 30th, so it exists
        // three lunar years back too.
        var offset = 20
        // Steps forward while the lunar month is negative, which this test treats as not ordinary,
        // or the lunar day is 30.
        while (LunarDate(daysFromToday(offset).time).let { it.month < 0 || it.day > 29 }) offset++
        val lunar = LunarDate(daysFromToday(offset).time)
        // The solar date of the same lunar month and day three lunar years earlier, whose next
        // occurrence must be offset days ahead.
        val target = LunarDate(lunar.year - 3, lunar.month, lunar.day).solar.toCalendar()
        val showing = CountdownCalculator.buildYearlyShowing(false, false, target.timeInMillis)
        assertEquals(offset, showing.itemBetweenDay)
        // The target text is built from the lunar year, month and day, not the solar date.
        assertEquals("目标日：${lunar.year}年${lunar.month}月${lunar.day}日", showing.itemTargetDay)
    }

    @Test
    fun dateSums() {
        // Adding 30 days to the 1st of a 31-day month gives the 31st; one day before 1 March in
        // 2026 is 28 February; 2024 has a 29 February, so 28 February to 1 March counts 2.
        assertEquals(ymd(2026, 3, 31), DateUtils.addDays(ymd(2026, 3, 1), 30))
        assertEquals(ymd(2026, 2, 28), DateUtils.subtractDays(ymd(2026, 3, 1), 1))
        assertEquals(2, DateUtils.daysBetween(ymd(2024, 2, 28), ymd(2024, 3, 1)))
    }
}
