/*
 * Lists the repeat kinds that RecordBean.enumRepeatType parses from its stored string.
 */
package com.tools.countdown.db.entity

enum class RepeatType {
    NONE, WEEK, MONTH, YEAR
}
