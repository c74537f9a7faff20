/*
 * Exposes the picker page's grid as one public final field, assigned once by the subclass
 * constructor from its mapped views, so page code reaches the RecyclerView without an id lookup.
 */
package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the background (or text colour) picker page: its grid.
 */
public abstract class FragmentBackgroundSelectBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentBackgroundSelectBinding(Object bindingComponent, View view, int localFieldCount,
      RecyclerView recyclerView) {
    super(bindingComponent, view, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
