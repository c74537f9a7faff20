package com.tools.countdown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one group of public festivals: its title and its nested list of festivals.
 */
public abstract class ItemPublicVacationBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvTitle;

  protected ItemPublicVacationBinding(Object bindingComponent, View view, int localFieldCount,
      RecyclerView recyclerView, TextView tvTitle) {
    super(bindingComponent, view, localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }
}
