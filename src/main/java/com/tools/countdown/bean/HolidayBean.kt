package com.tools.countdown.bean

/**
 * A statutory holiday of a year (ApiService.getHolidays): off from [startDate] to [endDate]
 * (yyyy-MM-dd), [days] days; [workDays] are the weekend days worked in exchange.
 */
data class HolidayBean(
    val name: String,
    val startDate: String,
    val endDate: String,
    val days: Int,
    val workDays: List<String>
)
