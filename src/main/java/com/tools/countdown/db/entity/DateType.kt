/*
 * Calendar kind with its integer code: Lunar 1, Gregorian 0.
 */
package com.tools.countdown.db.entity

enum class DateType(val type: Int) {
    Lunar(1), Gregorian(0)
}
