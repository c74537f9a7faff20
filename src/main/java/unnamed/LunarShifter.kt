package unnamed

import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.Solar
import java.util.Date
import kotlin.math.abs
import kotlin.math.min

/**
 * Moves a lunar date that has passed to its next occurrence (today or later) when it repeats
 * every lunar month, every lunar year or every week. A date that has not passed is kept. Months,
 * leap months and month lengths come from lunar-java.
 */
object LunarShifter {

    /** The next day falling on the date's lunar day of the month (the month's last day if shorter). */
    fun shiftToMonth(date: LunarDate): LunarDate {
        if (!isPast(date.lunar)) return date
        val today = todaySolar().lunar
        var month = LunarMonth.fromYm(today.year, today.month)
        while (true) {
            val candidate = Lunar.fromYmd(month.year, month.month, min(date.day, month.dayCount))
            if (!isPast(candidate)) return LunarDate(candidate)
            month = month.next(1)
        }
    }

    /**
     * The next day falling on the date's lunar month and day. A leap month in a year without it
     * falls on the ordinary month of that number; a 30th on the 29th in a short month.
     */
    fun shiftToYear(date: LunarDate): LunarDate {
        if (!isPast(date.lunar)) return date
        var year = todaySolar().lunar.year
        while (true) {
            val month = LunarMonth.fromYm(year, date.month) ?: LunarMonth.fromYm(year, abs(date.month))
            val candidate = Lunar.fromYmd(year, month.month, min(date.day, month.dayCount))
            if (!isPast(candidate)) return LunarDate(candidate)
            year++
        }
    }

    /** The next day on the date's weekday. */
    fun shiftToWeek(date: LunarDate): LunarDate {
        if (!isPast(date.lunar)) return date
        val today = todaySolar()
        return LunarDate(today.next((date.solar.week - today.week + 7) % 7).lunar)
    }

    private fun todaySolar(): Solar = Solar.fromDate(Date())

    /** Whether the day is before today (a date of today has not passed). */
    private fun isPast(lunar: Lunar): Boolean = lunar.solar.toYmd() < todaySolar().toYmd()
}
