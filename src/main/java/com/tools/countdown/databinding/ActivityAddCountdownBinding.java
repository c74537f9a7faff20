/*
 * Gives screen code typed, final references to the add/edit countdown layout's views. Because the
 * class is abstract, a concrete subclass supplies every view through the protected constructor.
 * That constructor stores each view exactly once, so the references cannot change afterwards.
 * Views are reached by field name instead of a lookup at run time.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Holds the add/edit countdown screen's views: the name field, the classify, date, repeat,
 * ending-time, top, remind, auto-add and background rows, the save and delete buttons, plus
 * the included title binding. etEventName is an EditText in the layout, typed as TextView
 * here because the screen assigns its text directly. All fields are non-null.
 */
public abstract class ActivityAddCountdownBinding extends ViewDataBinding {

  /**
   * The cb-prefixed toggles are ImageView, not CheckBox, so they hold no checked state of their
   * own; any on/off state lives outside these views.
   */
  @NonNull
  public final ImageView cbAutoBecome;
  @NonNull
  public final ImageView cbRemind;
  @NonNull
  public final ImageView cbRepeat;
  @NonNull
  public final ImageView cbTop;
  @NonNull
  public final ImageView classifyIcon;
  @NonNull
  public final TextView classifyName;
  @NonNull
  public final LinearLayout dataConfirm;
  @NonNull
  public final TextView etEventName;
  @NonNull
  public final ImageView ivAd;
  @NonNull
  public final LinearLayout llBackground;
  @NonNull
  public final LinearLayout llClassify;
  @NonNull
  public final LinearLayout llEndingTime;
  @NonNull
  public final LinearLayout llRepeatSelector;
  @NonNull
  public final LinearLayout llTop;
  @NonNull
  public final ImageView lunarCalendar;
  /**
   * A nested binding of the included title layout rather than a View, so the title's own views are
   * reached through it.
   */
  @NonNull
  public final IncludeCommonTitleBinding toolbar;
  @NonNull
  public final TextView tvDelete;
  @NonNull
  public final TextView tvEndTime;
  /**
   * The month, week and year repeat options are typed as ShapeTextView rather than TextView, so
   * callers get that library class's members without a cast.
   */
  @NonNull
  public final ShapeTextView tvRepeatMonth;
  @NonNull
  public final ShapeTextView tvRepeatWeek;
  @NonNull
  public final ShapeTextView tvRepeatYear;
  @NonNull
  public final TextView tvTime;

  /**
   * The parameters follow the fields' alphabetical order, matching the assignments below; swapping
   * two views of the same type in a call would still compile, so a caller must keep this order.
   */
  protected ActivityAddCountdownBinding(Object bindingComponent, View view, int localFieldCount,
      ImageView cbAutoBecome, ImageView cbRemind, ImageView cbRepeat, ImageView cbTop,
      ImageView classifyIcon, TextView classifyName, LinearLayout dataConfirm, TextView etEventName,
      ImageView ivAd, LinearLayout llBackground, LinearLayout llClassify, LinearLayout llEndingTime,
      LinearLayout llRepeatSelector, LinearLayout llTop, ImageView lunarCalendar,
      IncludeCommonTitleBinding toolbar, TextView tvDelete, TextView tvEndTime,
      ShapeTextView tvRepeatMonth, ShapeTextView tvRepeatWeek, ShapeTextView tvRepeatYear,
      TextView tvTime) {
    // Java requires the superclass constructor to run first; it hands ViewDataBinding the root
    // view and localFieldCount before any field is set.
    super(bindingComponent, view, localFieldCount);
    this.cbAutoBecome = cbAutoBecome;
    this.cbRemind = cbRemind;
    this.cbRepeat = cbRepeat;
    this.cbTop = cbTop;
    this.classifyIcon = classifyIcon;
    this.classifyName = classifyName;
    this.dataConfirm = dataConfirm;
    this.etEventName = etEventName;
    this.ivAd = ivAd;
    this.llBackground = llBackground;
    this.llClassify = llClassify;
    this.llEndingTime = llEndingTime;
    this.llRepeatSelector = llRepeatSelector;
    this.llTop = llTop;
    this.lunarCalendar = lunarCalendar;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvEndTime = tvEndTime;
    this.tvRepeatMonth = tvRepeatMonth;
    this.tvRepeatWeek = tvRepeatWeek;
    this.tvRepeatYear = tvRepeatYear;
    this.tvTime = tvTime;
  }
}
