package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * The date patterns the user can choose from for showing dates (DATE_SHOW_TYPE). Only the tokens
 * yyyy, MM, dd and EE are used, since lunar dates replace just those.
 */
val DATE_FORMAT_TYPE: List<String> = listOf(
    "yyyy年MM月dd日 (EE)",
    "yyyy年MM月dd日",
    "yyyy-MM-dd (EE)",
    "yyyy-MM-dd",
    "yyyy/MM/dd (EE)",
    "yyyy/MM/dd",
    "yyyy.MM.dd",
    "MM月dd日 (EE)"
)

/** Date sums and formatting used across the app. Day counts go by calendar days. */
object DateUtils {

    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    fun toCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    /** Whole calendar days between the two dates, whichever comes first. */
    fun daysBetween(start: Date, end: Date): Int {
        val diff = startOfDay(end).timeInMillis - startOfDay(start).timeInMillis
        // Rounded, so a day of 23 or 25 hours (daylight saving) still counts as one.
        return abs(Math.round(diff.toDouble() / DAY_MILLIS).toInt())
    }

    /** Calendar days between today and the date, past or future. */
    fun daysFromNow(date: Date): Int = daysBetween(Date(), date)

    fun isBefore(date: Date, other: Date): Boolean = date.time < other.time

    /** Whether the moment has passed (so a time earlier today counts as before now). */
    fun isBeforeNow(date: Date): Boolean = isBefore(date, Date())

    fun addDays(date: Date, days: Int): Date =
        toCalendar(date).apply { add(Calendar.DAY_OF_YEAR, days) }.time

    fun subtractDays(date: Date, days: Int): Date = addDays(date, -days)

    /** Formats with the pattern; EE gives the Chinese weekday (周一). */
    fun formatDate(date: Date, pattern: String = "yyyyMMdd"): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(date)

    /** The weekday as one Chinese character: 一 … 六, 日. */
    fun weekdayName(date: Date): String =
        "日一二三四五六"[toCalendar(date).get(Calendar.DAY_OF_WEEK) - 1].toString()

    private fun startOfDay(date: Date): Calendar = toCalendar(date).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
