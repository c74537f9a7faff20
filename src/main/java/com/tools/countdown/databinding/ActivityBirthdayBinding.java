/*
 * Holds the views of the birthday screen: an ad frame, six text views tv1 to tv6, and the included
 * common title binding. ActivityBirthdayBindingImpl resolves them from the inflated tree, and the
 * protected constructor keeps each in a final field.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBirthdayBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flAd;
  @NonNull
  public final IncludeCommonTitleBinding includeCommonTitle;
  @NonNull
  public final TextView tv1;
  @NonNull
  public final TextView tv2;
  @NonNull
  public final TextView tv3;
  @NonNull
  public final TextView tv4;
  @NonNull
  public final TextView tv5;
  @NonNull
  public final TextView tv6;

  /**
   * Arguments arrive in field order; the subclass picks each from its slot, for example flAd from
   * bindings[8].
   */
  protected ActivityBirthdayBinding(Object bindingComponent, View view, int localFieldCount,
      FrameLayout flAd, IncludeCommonTitleBinding includeCommonTitle, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tv5, TextView tv6) {
    super(bindingComponent, view, localFieldCount);
    this.flAd = flAd;
    this.includeCommonTitle = includeCommonTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }
}
