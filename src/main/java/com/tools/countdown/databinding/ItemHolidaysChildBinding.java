/*
 * Base binding for one holiday row that stores four TextViews, which the subclass takes from slots
 * 1 to 4 of its layout. The fields are set once and never reassigned.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one holiday row: month and day, weekday, name and the description.
 */
public abstract class ItemHolidaysChildBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvMonthDay;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvWeek;

  /**
   * Parameters are in alphabetical field order, not the layout order of month-day, week, name,
   * content.
   */
  protected ItemHolidaysChildBinding(Object bindingComponent, View view, int localFieldCount,
      TextView tvContent, TextView tvMonthDay, TextView tvName, TextView tvWeek) {
    super(bindingComponent, view, localFieldCount);
    this.tvContent = tvContent;
    this.tvMonthDay = tvMonthDay;
    this.tvName = tvName;
    this.tvWeek = tvWeek;
  }
}
