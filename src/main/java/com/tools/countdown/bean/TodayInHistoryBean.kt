package com.tools.countdown.bean

/** One "today in history" event: [date] as shown (e.g. "1903年12月17日") and its [title]. */
class TodayInHistoryBean {
    var date: String = ""
    var title: String = ""
}
