package com.tools.countdown.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the tools tab: status bar spacer, today's year, month and day digit rows and the
 * "today in history" list.
 */
public abstract class FragmentToolsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llDay;
  @NonNull
  public final LinearLayout llMonth;
  @NonNull
  public final LinearLayout llYear;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final View vStatusBar;

  protected FragmentToolsBinding(Object bindingComponent, View view, int localFieldCount,
      LinearLayout llDay, LinearLayout llMonth, LinearLayout llYear, RecyclerView recycleView,
      View vStatusBar) {
    super(bindingComponent, view, localFieldCount);
    this.llDay = llDay;
    this.llMonth = llMonth;
    this.llYear = llYear;
    this.recycleView = recycleView;
    this.vStatusBar = vStatusBar;
  }
}
