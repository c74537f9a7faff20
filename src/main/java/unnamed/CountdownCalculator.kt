/*
 * Builds the ItemShowing for a countdown from a target in epoch millis: a day count, a label, a
 * repeat title and the target-date text. Each repeat kind has its own builder. In each builder,
 * the gregorian branch rolls a past target forward with Calendar arithmetic, and the lunar branch
 * hands the date to LunarShifter and counts to the solar date it returns. refreshShowings and
 * updateShowing pick the builder by repeat type and overwrite itemShowing in place. Preset beans
 * and a color list are built once in init.
 */
package unnamed

import android.graphics.Color
import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.db.entity.ItemShowing
import com.tools.countdown.db.entity.RecordBean
import com.tools.countdown.db.entity.RepeatType
import java.util.Calendar
import java.util.Date

object CountdownCalculator {

    /**
     * Holds three sample beans built in init, so their time fields are fixed at the moment the
     * object is first used.
     */
    private val presetDays: ArrayList<CountdownDayBean>
    /**
     * Entry 0 is the int 0, which Android reads as transparent; white, black and colors parsed
     * from ARGB hex follow.
     */
    private val colorPalette: ArrayList<Int>

    /**
     * 计算目标距离现在的天数
     * @param autoAdd 是否包含目标日当天
     */
    fun buildOneTimeShowing(autoAdd: Boolean, targetDay: Long): ItemShowing {

        val itemShowing = ItemShowing()

        val targetCalendar = Calendar.getInstance()
        targetCalendar.timeInMillis = targetDay

        // The count comes straight from DateUtils.daysFromNow and is never rolled forward; only
        // the label below tells a past target from a future one.
        var daysRemaining = DateUtils.daysFromNow(targetCalendar.time)

        val betweenLabel: String
        // A zero count takes the same-day label before isBeforeNow is asked, so a target earlier
        // today is not labelled as past.
        if (daysRemaining == 0) {
            betweenLabel = "\u5c31\u662f\u4eca\u5929"
        } else {
            betweenLabel = if (DateUtils.isBeforeNow(targetCalendar.time)) "\u5df2\u8fc7" else "\u8fd8\u6709"
        }
        itemShowing.itemBetweenText = betweenLabel

        // autoAdd counts the target day itself and is applied after the label is chosen: 3 becomes
        // 4, and a same-day target shows 1 under the same-day label.
        if (autoAdd) {
            daysRemaining += 1
        }

        itemShowing.itemBetweenDay = daysRemaining
        itemShowing.itemTargetDay = "\u76ee\u6807\u65e5\uff1a" + DateUtils.formatDate(targetCalendar.time)

        return itemShowing
    }

    /**
     * 根据按月重复计算
     */
    fun buildMonthlyShowing(gregorian: Boolean, autoAdd: Boolean, targetDay: Long): ItemShowing {

        val itemShowing = ItemShowing()
        // Default label; only a zero count replaces it, so the monthly builder has no past label.
        itemShowing.itemBetweenText = "\u8fd8\u6709"

        if (gregorian) {

            val currentDate = Calendar.getInstance()
            val targetCalendar = Calendar.getInstance()
            targetCalendar.timeInMillis = targetDay
            itemShowing.itemRangeTitle = "\u6bcf\u6708" + targetCalendar.get(Calendar.DAY_OF_MONTH) + "\u65e5"

            // Pulls a past target into the year before the current one, then steps one month at a
            // time until it is today or later. Stopping on today keeps the count at 0 instead of
            // moving on to next month.
            if (DateUtils.isBeforeNow(targetCalendar.time)) {
                // Only the year changes; month and day stay as they are. However old the target
                // is, this keeps the loop below to roughly two years of monthly steps.
                targetCalendar.set(Calendar.YEAR, currentDate.get(Calendar.YEAR) - 1)
            }
            val start = targetCalendar.clone() as Calendar
            var months = 0
            while (DateUtils.isBeforeNow(targetCalendar.time)) {
                if (DateUtils.daysFromNow(targetCalendar.time) == 0) {
                    break
                }

                // Counted from the start, so Calendar.add clamps a day the month lacks without
                // carrying it on: 31 Jan gives 28 Feb, then 31 Mar.
                targetCalendar.timeInMillis = start.timeInMillis
                targetCalendar.add(Calendar.MONTH, ++months)
            }

            // A target that was already today or later skips the loop untouched. A date three
            // months ahead therefore counts all those days, not the distance to the nearest
            // monthly occurrence.
            var daysRemaining = DateUtils.daysFromNow(targetCalendar.time)

            if (daysRemaining == 0) {
                itemShowing.itemBetweenText = "\u5c31\u662f\u4eca\u5929"
            }

            if (autoAdd) {
                daysRemaining += 1
            }

            itemShowing.itemBetweenDay = daysRemaining
            itemShowing.itemTargetDay = "\u76ee\u6807\u65e5\uff1a" + DateUtils.formatDate(targetCalendar.time)

        } else {

            val lunarDate = LunarDate(Date(targetDay))
            // LunarShifter.shiftToMonth decides which occurrence counts; this branch only measures
            // the distance to its solar date and formats it.
            val targetLunar = LunarShifter.shiftToMonth(lunarDate)

            itemShowing.itemRangeTitle = "\u6bcf\u6708" + targetLunar.day

            var daysRemaining = DateUtils.daysFromNow(targetLunar.solar.toCalendar().time)

            if (daysRemaining == 0) {
                itemShowing.itemBetweenText = "\u5c31\u662f\u4eca\u5929"
            }

            if (autoAdd) {
                daysRemaining += 1
            }

            itemShowing.itemBetweenDay = daysRemaining
            // Built from the lunar year, month and day numbers rather than formatDate, so the text
            // stays in lunar terms.
            itemShowing.itemTargetDay = "\u76ee\u6807\u65e5\uff1a" + targetLunar.year + "\u5e74" +
                    targetLunar.month + "\u6708" + targetLunar.day + "\u65e5"
        }

        return itemShowing
    }

    /**
     * 按年重复模式
     */
    fun buildYearlyShowing(gregorian: Boolean, autoAdd: Boolean, targetDay: Long): ItemShowing {

        val itemShowing = ItemShowing()
        itemShowing.itemBetweenText = "\u8fd8\u6709"

        if (gregorian) {

            val targetCalendar = Calendar.getInstance()
            targetCalendar.timeInMillis = targetDay

            var daysRemaining = DateUtils.daysFromNow(targetCalendar.time)

            // Calendar.MONTH is zero-based, hence the +1: a March target gives 3.
            itemShowing.itemRangeTitle = "\u6bcf\u5e74" + (targetCalendar.get(Calendar.MONTH) + 1) +
                    "\u6708" + targetCalendar.get(Calendar.DAY_OF_MONTH) + "\u65e5"

            // Each step adds a year to the current value, unlike the monthly recount from a start.
            // A 29 Feb target clamps to 28 Feb and stays there in later leap years. A future
            // target is never moved.
            while (DateUtils.isBeforeNow(targetCalendar.time) && daysRemaining != 0) {
                targetCalendar.add(Calendar.YEAR, 1)
                daysRemaining = DateUtils.daysFromNow(targetCalendar.time)
            }

            if (daysRemaining == 0) {
                itemShowing.itemBetweenText = "\u5c31\u662f\u4eca\u5929"
            }

            if (autoAdd) {
                daysRemaining += 1
            }

            itemShowing.itemBetweenDay = daysRemaining
            itemShowing.itemTargetDay = "\u76ee\u6807\u65e5\uff1a" + DateUtils.formatDate(targetCalendar.time)

        } else {

            val lunarDate = LunarDate(Date(targetDay))
            val targetLunar = LunarShifter.shiftToYear(lunarDate)

            itemShowing.itemRangeTitle = "\u6bcf\u5e74" + targetLunar.month + "\u6708" +
                    targetLunar.day

            var daysRemaining = DateUtils.daysFromNow(targetLunar.solar.toCalendar().time)

            if (daysRemaining == 0) {
                itemShowing.itemBetweenText = "\u5c31\u662f\u4eca\u5929"
            }

            if (autoAdd) {
                daysRemaining += 1
            }

            itemShowing.itemBetweenDay = daysRemaining
            itemShowing.itemTargetDay = "\u76ee\u6807\u65e5\uff1a" + targetLunar.year + "\u5e74" +
                    targetLunar.month + "\u6708" + targetLunar.day + "\u65e5"
        }

        return itemShowing
    }

    /**
     * 根据周重复模式
     */
    fun buildWeeklyShowing(gregorian: Boolean, autoAdd: Boolean, targetDay: Long): ItemShowing {

        val itemShowing = ItemShowing()
        itemShowing.itemBetweenText = "\u8fd8\u6709"

        if (gregorian) {

            val currentDate = Calendar.getInstance()
            val targetCalendar = Calendar.getInstance()
            targetCalendar.timeInMillis = targetDay

            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the arithmetic
            // below relies on.
            val targetDayOfWeek = targetCalendar.get(Calendar.DAY_OF_WEEK)

            // Kept as is for a future target, so a target weeks ahead shows its full distance, not
            // the distance to the next matching weekday.
            var daysRemaining = DateUtils.daysFromNow(targetCalendar.time)

            itemShowing.itemRangeTitle = "\u6bcf\u5468" + DateUtils.weekdayName(targetCalendar.time)

            // For a past target only the weekday matters; the count becomes the days from today
            // forward to that weekday, 0 to 6.
            if (DateUtils.isBeforeNow(targetCalendar.time)) {

                val currentDayOfWeek = currentDate.get(Calendar.DAY_OF_WEEK)

                daysRemaining = Math.abs(currentDayOfWeek - targetDayOfWeek)

                if (currentDayOfWeek > targetDayOfWeek) {
                    // Wraps past the end of the week. Today Friday (6) and target Monday (2) give
                    // 4, then 7 - 4 = 3. Today Monday and target Friday stay at 4. The same
                    // weekday gives 0.
                    daysRemaining = 7 - daysRemaining
                }
            }

            if (daysRemaining == 0) {
                itemShowing.itemBetweenText = "\u5c31\u662f\u4eca\u5929"
            }

            // The shown date is today plus the count. It is taken before autoAdd, so the extra day
            // does not move the date.
            currentDate.add(Calendar.DAY_OF_YEAR, daysRemaining)

            if (autoAdd) {
                daysRemaining += 1
            }

            itemShowing.itemBetweenDay = daysRemaining
            itemShowing.itemTargetDay = "\u76ee\u6807\u65e5\uff1a" + DateUtils.formatDate(currentDate.time)

        } else {

            val lunarDate = LunarDate(Date(targetDay))
            val targetLunar = LunarShifter.shiftToWeek(lunarDate)

            itemShowing.itemRangeTitle = "\u6bcf\u5468" + targetLunar.weekName

            val daysRemaining = DateUtils.daysFromNow(targetLunar.solar.toCalendar().time)

            if (daysRemaining == 0) {
                itemShowing.itemBetweenText = "\u5c31\u662f\u4eca\u5929"
            }

            itemShowing.itemBetweenDay = if (autoAdd) daysRemaining + 1 else daysRemaining
            itemShowing.itemTargetDay = "\u76ee\u6807\u65e5\uff1a" + targetLunar.year + "\u5e74" +
                    targetLunar.month + "\u6708" + targetLunar.day + "\u65e5"
        }

        return itemShowing
    }

    /**
     * Rewrites itemShowing on each record in place; an empty list changes nothing. With no else
     * branch, the when compiles only while these cases cover every RepeatType.
     */
    fun refreshShowings(records: List<RecordBean>) {
        for (record in records) {
            val showing = when (record.enumRepeatType) {
                RepeatType.NONE -> buildOneTimeShowing(record.autoAdd, record.targetDay)
                RepeatType.YEAR -> buildYearlyShowing(record.isGregorianCalendar, record.autoAdd, record.targetDay)
                RepeatType.MONTH -> buildMonthlyShowing(record.isGregorianCalendar, record.autoAdd, record.targetDay)
                RepeatType.WEEK -> buildWeeklyShowing(record.isGregorianCalendar, record.autoAdd, record.targetDay)
            }
            record.itemShowing = showing
        }
    }

    /**
     * Same dispatch as refreshShowings for one bean, so a new repeat type needs a branch in both
     * places.
     */
    fun updateShowing(bean: CountdownDayBean) {
        val showing = when (bean.enumRepeatType) {
            RepeatType.NONE -> buildOneTimeShowing(bean.autoAdd, bean.targetDay)
            RepeatType.YEAR -> buildYearlyShowing(bean.isGregorianCalendar, bean.autoAdd, bean.targetDay)
            RepeatType.MONTH -> buildMonthlyShowing(bean.isGregorianCalendar, bean.autoAdd, bean.targetDay)
            RepeatType.WEEK -> buildWeeklyShowing(bean.isGregorianCalendar, bean.autoAdd, bean.targetDay)
        }
        bean.itemShowing = showing
    }

    /**
     * Runs once, on first access of the object. The preset dates are relative to that moment and
     * do not move afterwards.
     */
    init {
        presetDays = arrayListOf(
            CountdownDayBean(
                1, "\u6625\u8282", endOfYearMillis(), false, "\u8282\u65e5",
                "YEAR", Calendar.getInstance().timeInMillis, false,
                "", false, "", 0, 0L,
                Calendar.getInstance().timeInMillis, -1
            ),
            CountdownDayBean(
                2, "\u4e8b\u4ef6",
                Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 9) }.timeInMillis,
                false, "\u5b66\u4e60", "MONTH", 0L, false,
                "", false, "", 0, 0L,
                Calendar.getInstance().timeInMillis, -1
            ),
            CountdownDayBean(
                3, "\u4e8b\u4ef6",
                Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 9) }.timeInMillis,
                false, "\u5de5\u4f5c", "WEEK", 0L, false,
                "", false, "", 0, 0L,
                Calendar.getInstance().timeInMillis, -1
            )
        )

        colorPalette = arrayListOf(
            0, Color.WHITE, Color.BLACK,
            Color.parseColor("#FF343434"), Color.parseColor("#FF727272"),
            Color.parseColor("#FFA7A7A7"), Color.parseColor("#FFBDBDBD"),
            Color.parseColor("#FFD6D6D6"), Color.parseColor("#FFFFEBEE"),
            Color.parseColor("#FFFFCDD2"), Color.parseColor("#FFEF9A9A"),
            Color.parseColor("#FFEF534F"), Color.parseColor("#FFF44236"),
            Color.parseColor("#FFE53934"), Color.parseColor("#FFD32F2F"),
            Color.parseColor("#FFC62728"), Color.parseColor("#FFF3E5F5"),
            Color.parseColor("#FFE1BEE7"), Color.parseColor("#FFCE93D8"),
            Color.parseColor("#FFBA68C8"), Color.parseColor("#FFAB48BC"),
            Color.parseColor("#FF9C28B0"), Color.parseColor("#FF8E25AA"),
            Color.parseColor("#FF7B1FA2"), Color.parseColor("#FFE3F2FD"),
            Color.parseColor("#FFBBDEFB"), Color.parseColor("#FF8FCAF9"),
            Color.parseColor("#FF64B5F6"), Color.parseColor("#FF42A5F5"),
            Color.parseColor("#FF2096F3"), Color.parseColor("#FF1D88E5"),
            Color.parseColor("#FF1A76D2"), Color.parseColor("#FFB2DFDB"),
            Color.parseColor("#FF81CBC4"), Color.parseColor("#FF4CB6AC"),
            Color.parseColor("#FF27A69A"), Color.parseColor("#FF039588"),
            Color.parseColor("#FF02897B"), Color.parseColor("#FF00796B"),
            Color.parseColor("#FF00695C"), Color.parseColor("#FFFFF9C4"),
            Color.parseColor("#FFFFF59D"), Color.parseColor("#FFFFF176"),
            Color.parseColor("#FFFFEE58"), Color.parseColor("#FFFEEB3B"),
            Color.parseColor("#FFFDD836"), Color.parseColor("#FFFBC02C"),
            Color.parseColor("#FFF9A825"), Color.parseColor("#FFFBE9E8"),
            Color.parseColor("#FFFFCCBC"), Color.parseColor("#FFFF8A65"),
            Color.parseColor("#FFFF7043"), Color.parseColor("#FFFF5722"),
            Color.parseColor("#FFF4511E"), Color.parseColor("#FFE64A19"),
            Color.parseColor("#FFD84314")
        )
    }

    private fun endOfYearMillis(): Long {
        // Builds LunarDate(currentYear + 1, 1, 1) from today's lunar year, converts it to a solar
        // Calendar and steps back one day. The first preset uses the result.
        val currentYear = LunarDate(Date()).year
        return LunarDate(currentYear + 1, 1, 1).solar.toCalendar().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }.timeInMillis
    }

    /**
     * Returns the stored list itself, so changes made by one caller are seen by later callers; the
     * same holds for getColorPalette.
     */
    fun getPresetDays(): ArrayList<CountdownDayBean> {
        return presetDays
    }

    fun getColorPalette(): ArrayList<Int> {
        return colorPalette
    }
}
