/*
 * Loads the current year's calendar lists from the server and turns each into display models
 * posted to LiveData. Each doGet method reads the year once, calls the matching ApiService
 * endpoint through safeCall, and on success maps the rows with the private date helpers. Holidays
 * and festivals are wrapped in a single HolidaysModel group titled with the year, while solar
 * terms stay a flat list. After handleResult deals with a failure, an Error result posts an empty
 * list, so observers still get a value.
 */
package com.tools.countdown.ui.tool.viewmodel

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseEvent
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.tools.countdown.bean.HolidayBean
import com.tools.countdown.ui.tool.adapter.HolidaysChildModel
import com.tools.countdown.ui.tool.adapter.HolidaysModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.DateUtils
import unnamed.RetrofitClient
import unnamed.handleResult
import unnamed.onSuccess
import unnamed.safeCall

/**
 * The current year's statutory holidays (法定节假日), public festivals (公众节日) and solar terms
 * (节日节气) from the server, as rows ready to show. A failed call shows its toast and gives an
 * empty list.
 */
class FestivalAndSolarTermViewModel : BaseViewModel<BaseEvent<*>>() {

    /** One group of the year: each holiday with its dates off and the weekend days worked. */
    val holidaysData = MutableLiveData<List<HolidaysModel>>()

    /** One group of the year: each festival with its date and lunar date. */
    val publicVacationData = MutableLiveData<List<HolidaysModel>>()

    /** The 24 solar terms of the year with their dates. */
    val solarTermLiveData = MutableLiveData<List<HolidaysChildModel>>()

    /**
     * The calendar year in the device's default time zone.
     */
    private fun currentYear() = Calendar.getInstance().get(Calendar.YEAR)

    fun doGetHolidaysData() {
        // The year is read before launching, so the request and the group title always use the
        // same year.
        val year = currentYear()
        viewModelScope.launch {
            val result = safeCall { RetrofitClient.apiService.getHolidays(year) }
            onSuccess(result) { list ->
                holidaysData.value = listOf(HolidaysModel(year.toString(), list.map { holidayRow(it) }))
            }.handleResult()
            // Checked after handleResult; on an Error the list is emptied rather than left at its
            // previous value.
            if (result is Result.Error) holidaysData.value = emptyList()
        }
    }

    fun doGetPublicVacationData() {
        val year = currentYear()
        viewModelScope.launch {
            val result = safeCall { RetrofitClient.apiService.getFestivals(year) }
            onSuccess(result) { list ->
                publicVacationData.value = listOf(HolidaysModel(year.toString(), list.map {
                    val date = parse(it.date)
                    // Festival rows keep the festival's own date and weekday; content prefixes the
                    // server's lunar text with 农历.
                    HolidaysChildModel(monthDay(date), week(date), it.name, SpannableStringBuilder("农历" + it.lunarDate))
                }))
            }.handleResult()
            if (result is Result.Error) publicVacationData.value = emptyList()
        }
    }

    fun doGetSolarTermData() {
        val year = currentYear()
        viewModelScope.launch {
            val result = safeCall { RetrofitClient.apiService.getSolarTerms(year) }
            onSuccess(result) { list ->
                solarTermLiveData.value = list.map {
                    val date = parse(it.date)
                    // Solar terms get an empty span as content, as their grid cell shows only the
                    // name and date.
                    HolidaysChildModel(monthDay(date), week(date), it.name, SpannableStringBuilder())
                }
            }.handleResult()
            if (result is Result.Error) solarTermLiveData.value = emptyList()
        }
    }

    /** E.g. 春节: "2月15日至2月23日放假调休，共9天" (the count in colour), then "2月14日（星期六）…上班". */
    private fun holidayRow(holiday: HolidayBean): HolidaysChildModel {
        // Both ends must be yyyy-MM-dd, or parse throws.
        val start = parse(holiday.startDate)
        val end = parse(holiday.endDate)
        val content = SpannableStringBuilder(monthDay(start))
        // A one-day holiday has equal start and end text, so no 至 range is added.
        if (holiday.endDate != holiday.startDate) content.append("至").append(monthDay(end))
        // 调休 appears only when there are weekend workdays to make up.
        content.append(if (holiday.workDays.isEmpty()) "放假，共" else "放假调休，共")
        // Start of the coloured count. For the 春节 example, "2月15日至2月23日放假调休，共" is 17 characters,
        // so the span covers indexes 17 to 19, that is "9天".
        val countStart = content.length
        content.append("${holiday.days}天")
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, the newline and workday list, out of
        // the colour.
        content.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5062EB")), countStart, content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each workday becomes its month-day and weekday in full-width brackets, joined by 、, and
        // the line ends in 上班.
        if (holiday.workDays.isNotEmpty()) {
            content.append("\n")
                .append(holiday.workDays.joinToString("、") { val d = parse(it); monthDay(d) + "（" + week(d) + "）" })
                .append("上班")
        }
        // The row's date and weekday are those of the first day off.
        return HolidaysChildModel(monthDay(start), week(start), holiday.name, content)
    }

    /**
     * A new formatter on each call; text not in yyyy-MM-dd form makes parse throw ParseException.
     */
    private fun parse(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text)!!

    private fun monthDay(date: Date) = DateUtils.formatDate(date, "M月d日")

    /**
     * 星期 is prefixed to whatever DateUtils.weekdayName returns.
     */
    private fun week(date: Date) = "星期" + DateUtils.weekdayName(date)
}
