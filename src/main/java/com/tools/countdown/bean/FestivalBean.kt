package com.tools.countdown.bean

/**
 * A public festival of a year (ApiService.getFestivals) on [date] (yyyy-MM-dd); [lunarDate] is
 * that day in the lunar calendar, [type] "solar" or "lunar" (the calendar that fixes it).
 */
data class FestivalBean(val name: String, val date: String, val lunarDate: String, val type: String)
