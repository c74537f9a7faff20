/*
 * Declares the date calculator tab's eighteen views as public final fields, each assigned once in
 * the constructor and read directly by tab code. The constructor takes them in alphabetical order
 * of field name, which differs from layout order, so the subclass must pass each mapped view in
 * the matching position.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the date calculator tab: a date plus N days, a date minus N days, and the days between
 * two dates, each with its date rows, input, calculate button and result; then the ad container.
 */
public abstract class FragmentEventBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adContainer;
  /**
   * First of the after group: a row and text for its start date, afterDayEdit for the day count, a
   * calculate button and afterResultText.
   */
  @NonNull
  public final LinearLayout afterBeginLayout;
  @NonNull
  public final TextView afterBeginText;
  @NonNull
  public final TextView afterCalculateButton;
  @NonNull
  public final EditText afterDayEdit;
  @NonNull
  public final TextView afterResultText;
  /**
   * The before group repeats that shape with the same five types, so its views can be swapped with
   * the after group's without any compile error.
   */
  @NonNull
  public final LinearLayout beforeBeginLayout;
  @NonNull
  public final TextView beforeBeginText;
  @NonNull
  public final TextView beforeCalculateButton;
  @NonNull
  public final EditText beforeDayEdit;
  @NonNull
  public final TextView beforeResultText;
  /**
   * The day group differs: two date rows, dayBegin and dayEnd, no EditText, and its result goes to
   * betweenDayText.
   */
  @NonNull
  public final TextView betweenDayText;
  @NonNull
  public final LinearLayout dayBeginLayout;
  @NonNull
  public final TextView dayBeginText;
  @NonNull
  public final TextView dayCalculateButton;
  @NonNull
  public final LinearLayout dayEndLayout;
  @NonNull
  public final TextView dayEndText;
  @NonNull
  public final View statusBar;

  /**
   * Eighteen parameters, many sharing the TextView or LinearLayout type; a misplaced argument
   * still compiles, so keep this order in step with the subclass call.
   */
  protected FragmentEventBinding(Object bindingComponent, View view, int localFieldCount,
      FrameLayout adContainer, LinearLayout afterBeginLayout, TextView afterBeginText,
      TextView afterCalculateButton, EditText afterDayEdit, TextView afterResultText,
      LinearLayout beforeBeginLayout, TextView beforeBeginText, TextView beforeCalculateButton,
      EditText beforeDayEdit, TextView beforeResultText, TextView betweenDayText,
      LinearLayout dayBeginLayout, TextView dayBeginText, TextView dayCalculateButton,
      LinearLayout dayEndLayout, TextView dayEndText, View statusBar) {
    super(bindingComponent, view, localFieldCount);
    this.adContainer = adContainer;
    this.afterBeginLayout = afterBeginLayout;
    this.afterBeginText = afterBeginText;
    this.afterCalculateButton = afterCalculateButton;
    this.afterDayEdit = afterDayEdit;
    this.afterResultText = afterResultText;
    this.beforeBeginLayout = beforeBeginLayout;
    this.beforeBeginText = beforeBeginText;
    this.beforeCalculateButton = beforeCalculateButton;
    this.beforeDayEdit = beforeDayEdit;
    this.beforeResultText = beforeResultText;
    this.betweenDayText = betweenDayText;
    this.dayBeginLayout = dayBeginLayout;
    this.dayBeginText = dayBeginText;
    this.dayCalculateButton = dayCalculateButton;
    this.dayEndLayout = dayEndLayout;
    this.dayEndText = dayEndText;
    this.statusBar = statusBar;
  }
}
