package unnamed

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.Date

/** A date in the Chinese lunar calendar, over lunar-java's Lunar. */
class LunarDate(val lunar: Lunar) {

    /** The lunar date of the given solar day. */
    constructor(date: Date) : this(Lunar.fromDate(date))

    /** A lunar year, month (negative for a leap month) and day. */
    constructor(year: Int, month: Int, day: Int) : this(Lunar.fromYmd(year, month, day))

    val year: Int get() = lunar.year
    val month: Int get() = lunar.month
    val day: Int get() = lunar.day

    val yearInGanZhi: String get() = lunar.yearInGanZhi
    val monthInGanZhi: String get() = lunar.monthInGanZhi
    val dayInGanZhi: String get() = lunar.dayInGanZhi

    /** The weekday as one Chinese character: 一 … 六, 日. */
    val weekName: String get() = lunar.weekInChinese

    /** The solar (gregorian) day of this lunar date. */
    val solar: Solar get() = lunar.solar

    /** For example 二〇二四年正月初一. */
    fun getLunarText(): String = lunar.yearInChinese + "年" + lunar.monthInChinese + "月" + lunar.dayInChinese
}

/** The solar day as a Calendar at midnight, local time. */
fun Solar.toCalendar(): Calendar = Calendar.getInstance().apply {
    clear()
    set(year, month - 1, day)
}
