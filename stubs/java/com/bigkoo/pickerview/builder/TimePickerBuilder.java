// Stands in for Android-PickerView's com.bigkoo.pickerview.builder.TimePickerBuilder (no registry
// serves the library): collects the settings the app makes and builds a TimePickerView.
// Divider colour, the colour of unselected items and line spacing are accepted but not drawn: the
// framework wheel behind WheelView does not offer them.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public ViewGroup decorView;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type;
    public boolean lunarCalendar;
    public int textColorCenter = 0xFF2A2A2A;
    public int contentTextSize;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    /** Which of year, month, day, hour, minute and second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        return this;
    }

    public TimePickerBuilder setContentTextSize(int sp) {
        contentTextSize = sp;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** Shows and picks lunar dates; the listener still gets the solar date. */
    public TimePickerBuilder setLunarCalendar(boolean lunar) {
        lunarCalendar = lunar;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    /** The view the picker is shown in; the activity's content view if not set. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
