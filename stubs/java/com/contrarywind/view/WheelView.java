// Stands in for Android-PickerView's com.contrarywind.view.WheelView (no registry serves the
// library): one scrolling column of text items, built on the framework's NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {
    private OnItemSelectedListener listener;

    /** Told the new position when the user scrolls the wheel. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Replaces the items; the selection stays at its position, or the last item if shorter. */
    public void setItems(List<String> items) {
        int current = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setValue(Math.min(current, getMaxValue()));
    }

    /** Turns the wheel to the position; like a turn by hand, it tells the listener of a change. */
    public void setCurrentItem(int index) {
        int old = getValue();
        setValue(index);
        if (listener != null && getValue() != old) listener.onItemSelected(getValue());
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        this.listener = listener;
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    /** The items' text colour (applied on Android 10 and later, where the framework allows it). */
    public void setTextColorCenter(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(color);
        }
    }

    /** The items' text size in sp (applied on Android 10 and later). */
    public void setTextSizeSp(int sp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        }
    }
}
