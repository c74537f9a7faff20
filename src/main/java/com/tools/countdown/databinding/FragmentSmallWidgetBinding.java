/*
 * Exposes the widget template page's grid as its one public final field, set once by the subclass
 * constructor, so page code uses the RecyclerView without an id lookup.
 */
package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the widget template page: its grid.
 */
public abstract class FragmentSmallWidgetBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentSmallWidgetBinding(Object bindingComponent, View view, int localFieldCount,
      RecyclerView recyclerView) {
    super(bindingComponent, view, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
