// Stands in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (no registry serves
// the library): wheels for year, month and day in the caller's layout (ids timepicker, year, month,
// day), in the gregorian or the lunar calendar (lunar-java), returning the chosen solar date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.countdownfy.chamberlain.R;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Unlike the library's time picker, this one has only year, month and day wheels, so entries of
 * type past the third are ignored. Hour, minute and second are never picked; they carry over from
 * the last setDate, which the constructor calls with the current time. Years run from 1900 to
 * 2100, so a later date shows as 2100 and an earlier one as 1900. Text colour and size reach the
 * wheels only on Android 10 and later.
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final boolean lunar;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    /** The lunar months of the shown lunar year (negative numbers are leap months). */
    private final List<Integer> lunarMonths = new ArrayList<>();
    /** Hours, minutes and seconds are not picked: they are kept from the date set. */
    private final Calendar timeOfDay = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.decorView, builder.layoutRes, builder.customListener);
        listener = builder.timeSelectListener;
        lunar = builder.lunarCalendar;
        yearWheel = contentView.findViewById(R.id.year);
        monthWheel = contentView.findViewById(R.id.month);
        dayWheel = contentView.findViewById(R.id.day);
        WheelView[] wheels = {yearWheel, monthWheel, dayWheel};
        for (int i = 0; i < wheels.length; i++) {
            if (builder.type != null && i < builder.type.length && !builder.type[i]) {
                wheels[i].setVisibility(View.GONE);
            }
            wheels[i].setTextColorCenter(builder.textColorCenter);
            if (builder.contentTextSize > 0) wheels[i].setTextSizeSp(builder.contentTextSize);
        }
        List<String> years = new ArrayList<>();
        for (int y = START_YEAR; y <= END_YEAR; y++) years.add(y + "年");
        yearWheel.setItems(years);
        yearWheel.setOnItemSelectedListener(index -> {
            fillMonths();
            fillDays();
        });
        monthWheel.setOnItemSelectedListener(index -> fillDays());
        setDate(Calendar.getInstance());
    }

    /** Turns the wheels to the date (a solar date; shown as lunar in lunar mode). */
    public void setDate(Calendar date) {
        timeOfDay.setTime(date.getTime());
        int year;
        int monthIndex;
        int day;
        if (lunar) {
            Lunar lunarDate = Solar.fromCalendar(date).getLunar();
            year = lunarDate.getYear();
            fillMonthsOf(year);
            monthIndex = Math.max(0, lunarMonths.indexOf(lunarDate.getMonth()));
            day = lunarDate.getDay();
        } else {
            year = date.get(Calendar.YEAR);
            monthIndex = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);
        }
        yearWheel.setCurrentItem(Math.max(0, Math.min(year, END_YEAR) - START_YEAR));
        fillMonths();
        monthWheel.setCurrentItem(monthIndex);
        fillDays();
        dayWheel.setCurrentItem(day - 1);
    }

    /** Hands the date on the wheels to the select listener. */
    public void returnData() {
        if (listener != null) listener.onTimeSelect(selectedDate(), contentView);
    }

    private Date selectedDate() {
        int year = START_YEAR + yearWheel.getCurrentItem();
        int day = dayWheel.getCurrentItem() + 1;
        Calendar result = Calendar.getInstance();
        result.setTime(timeOfDay.getTime());
        if (lunar) {
            Solar solar = Lunar.fromYmd(year, lunarMonths.get(monthWheel.getCurrentItem()), day).getSolar();
            result.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        } else {
            result.set(year, monthWheel.getCurrentItem(), day);
        }
        return result.getTime();
    }

    private void fillMonths() {
        int year = START_YEAR + yearWheel.getCurrentItem();
        List<String> names = new ArrayList<>();
        if (lunar) {
            fillMonthsOf(year);
            for (int m : lunarMonths) names.add(Lunar.fromYmd(year, m, 1).getMonthInChinese() + "月");
        } else {
            for (int m = 1; m <= 12; m++) names.add(m + "月");
        }
        monthWheel.setItems(names);
    }

    private void fillMonthsOf(int year) {
        lunarMonths.clear();
        for (LunarMonth m : LunarYear.fromYear(year).getMonthsInYear()) lunarMonths.add(m.getMonth());
    }

    private void fillDays() {
        int year = START_YEAR + yearWheel.getCurrentItem();
        List<String> names = new ArrayList<>();
        if (lunar) {
            int month = lunarMonths.get(monthWheel.getCurrentItem());
            int count = LunarMonth.fromYm(year, month).getDayCount();
            for (int d = 1; d <= count; d++) names.add(Lunar.fromYmd(year, month, d).getDayInChinese());
        } else {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, monthWheel.getCurrentItem(), 1);
            int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= count; d++) names.add(d + "日");
        }
        dayWheel.setItems(names);
    }
}
