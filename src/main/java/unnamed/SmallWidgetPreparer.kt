package unnamed

import com.jallenia.tools.extension.toDate
import com.tools.countdown.db.entity.DateType
import com.tools.countdown.db.entity.NoteRepeatType
import com.tools.countdown.db.entity.SmallWidgetBean

/**
 * Fills a widget row's shown fields (showEventName, targetDays, isExpired) from its stored date and
 * repeat, with the day rules of the notes list (CountdownViewModel.queryAllNote) and the same
 * name suffix as the notes list and the template preview.
 */
object SmallWidgetPreparer {

    fun prepare(bean: SmallWidgetBean) {
        val gregorian = bean.dateType == DateType.Gregorian.type
        when (bean.repeatType) {
            NoteRepeatType.NONE.type -> {
                val targetDay = bean.targetTime.toDate()
                bean.targetDays = DateUtils.daysFromNow(targetDay)
                bean.isExpired = DateUtils.isBeforeNow(targetDay) && bean.targetDays != 0
            }
            NoteRepeatType.REPEAT_YEAR.type -> bean.targetDays =
                CountdownCalculator.buildYearlyShowing(gregorian, false, bean.targetTime).itemBetweenDay
            NoteRepeatType.REPEAT_MONTH.type -> bean.targetDays =
                CountdownCalculator.buildMonthlyShowing(gregorian, false, bean.targetTime).itemBetweenDay
            NoteRepeatType.REPEAT_WEEK.type -> bean.targetDays =
                CountdownCalculator.buildWeeklyShowing(gregorian, false, bean.targetTime).itemBetweenDay
        }
        val suffix = if (bean.isExpired) "已经" else if (bean.targetDays == 0) "就是今天" else "还有"
        bean.showEventName = bean.eventName + suffix
    }
}
