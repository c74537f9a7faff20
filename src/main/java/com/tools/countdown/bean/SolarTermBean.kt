package com.tools.countdown.bean

/** One of the 24 solar terms of a year (ApiService.getSolarTerms), on [date] (yyyy-MM-dd). */
data class SolarTermBean(val name: String, val date: String)
