package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the holiday, festival and solar-term list screens: the year, the list in
 * its frame, the empty-state text, plus the included white title binding. All fields are
 * non-null.
 */
public abstract class ActivityFestivalSolarTerm1Binding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flData;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final IncludeCommonTitleWhiteBinding toolbar;
  @NonNull
  public final TextView tvEmpty;
  @NonNull
  public final TextView tvYear;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivityFestivalSolarTerm1Binding(Object bindingComponent, View view,
      int localFieldCount, FrameLayout flData, RecyclerView recycleView,
      IncludeCommonTitleWhiteBinding toolbar, TextView tvEmpty, TextView tvYear) {
    super(bindingComponent, view, localFieldCount);
    this.flData = flData;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvYear = tvYear;
  }
}
