package unnamed

import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.ClassifyWithCountdownDayBean
import com.tools.countdown.db.entity.RepeatType

object ClassifyConstant {
    /** The logos a classify can take (its icon_resource); the first is the default. */
    val CLASSIFY_LOGO: List<Int> = listOf(
        R.drawable.ic_classify_logo_1, R.drawable.ic_classify_logo_2, R.drawable.ic_classify_logo_3,
        R.drawable.ic_classify_logo_4, R.drawable.ic_classify_logo_5, R.drawable.ic_classify_logo_6,
        R.drawable.ic_classify_logo_7, R.drawable.ic_classify_logo_8, R.drawable.ic_classify_logo_9,
        R.drawable.ic_classify_logo_10, R.drawable.ic_classify_logo_11, R.drawable.ic_classify_logo_12
    )

    /** The backgrounds a classify can take (its background_resource); the first is the default. */
    val CLASSIFY_BACKGROUND: List<Int> = listOf(
        R.drawable.ic_classify_background_1, R.drawable.ic_classify_background_2,
        R.drawable.ic_classify_background_3, R.drawable.ic_classify_background_4,
        R.drawable.ic_classify_background_5, R.drawable.ic_classify_background_6,
        R.drawable.ic_classify_background_7, R.drawable.ic_classify_background_8
    )

    /** The classifies with their first countdown, as last loaded. */
    val countdownCache = CountdownCache()

    class CountdownCache {
        var items: List<ClassifyWithCountdownDayBean> = emptyList()
            private set

        /**
         * Keeps [list] after giving each row its countdown's showing ("name还有N天"); a classify
         * without countdowns keeps an empty text.
         */
        fun update(list: List<ClassifyWithCountdownDayBean>) {
            list.forEach { item ->
                val repeatType = item.repeatType ?: return@forEach
                val showing = when (RepeatType.valueOf(repeatType)) {
                    RepeatType.NONE -> CountdownCalculator.buildOneTimeShowing(item.autoAdd, item.targetDay)
                    RepeatType.YEAR -> CountdownCalculator.buildYearlyShowing(item.isGregorianCalendar, item.autoAdd, item.targetDay)
                    RepeatType.MONTH -> CountdownCalculator.buildMonthlyShowing(item.isGregorianCalendar, item.autoAdd, item.targetDay)
                    RepeatType.WEEK -> CountdownCalculator.buildWeeklyShowing(item.isGregorianCalendar, item.autoAdd, item.targetDay)
                }
                item.itemShowing = showing
                item.showingText = item.eventName + showing.itemBetweenText +
                        if (showing.itemBetweenDay == 0) "" else "${showing.itemBetweenDay}天"
            }
            items = list
        }
    }
}
