/*
 * Query row combining embedded classify columns with countdown-day fields such as target day,
 * repeat type and ending time.
 */
package com.tools.countdown.db.entity

import androidx.room.Embedded
import androidx.room.Ignore

data class ClassifyWithCountdownDayBean(

    @Embedded
    val classifyBean: ClassifyBean,

    val targetDay: Long,
    val repeatType: String? = "",
    val eventName: String? = "",
    val endingTime: Long,
    val isGregorianCalendar: Boolean = false,
    val autoAdd: Boolean = false,
    val classifyName: String? = ""
) {
    /**
     * Ignored by Room, so it is never read from the query and starts with default values.
     */
    @Ignore
    var itemShowing: ItemShowing = ItemShowing()

    @Ignore
    var showingText: String = ""
}
