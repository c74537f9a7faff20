/*
 * Base binding for one public festival row that holds two TextViews, the name from slot 1 and the
 * date from slot 2 of the subclass's layout, both set once in the constructor.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one public festival row: its name and date.
 */
public abstract class ItemPublicVacationChildBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvName;

  protected ItemPublicVacationChildBinding(Object bindingComponent, View view, int localFieldCount,
      TextView tvDate, TextView tvName) {
    super(bindingComponent, view, localFieldCount);
    this.tvDate = tvDate;
    this.tvName = tvName;
  }
}
