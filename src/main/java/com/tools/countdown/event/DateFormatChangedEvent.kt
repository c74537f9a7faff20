/*
 * Carries the new date format string; equality compares format only.
 */
package com.tools.countdown.event

data class DateFormatChangedEvent(
    val format: String,
)
