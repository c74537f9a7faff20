/*
 * Holds a wall-clock hour, minute and second as mutable ints and can be serialized. Instances come
 * from of, now, fromCalendar or the setters. toMillis places the time on today's date in the
 * default time zone.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;

public class TimeOfDay implements Serializable {
    private int hour;
    private int minute;
    private int second;

    /**
     * No range checks are made, so of(25, 0, 0) is stored as given.
     */
    public static TimeOfDay of(int hour, int minute, int second) {
        TimeOfDay timeOfDay = new TimeOfDay();
        timeOfDay.setHour(hour);
        timeOfDay.setMinute(minute);
        timeOfDay.setSecond(second);
        return timeOfDay;
    }

    public static TimeOfDay now() {
        return fromCalendar(Calendar.getInstance());
    }

    public static TimeOfDay fromCalendar(Calendar calendar) {
        return of(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    /**
     * Calendar is lenient by default, so out-of-range fields roll over; for example minute 75
     * lands 15 minutes into the next hour. 14:30:5 gives today at 14:30:05.000.
     */
    public long toMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public int getSecond () {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    @NonNull
    public String toString () {
        // No zero padding: hour 9, minute 5, second 0 prints as 9:5:0.
        return ""+hour+":"+minute+":"+second;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
