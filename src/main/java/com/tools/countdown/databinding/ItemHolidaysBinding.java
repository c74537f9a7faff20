/*
 * Base binding for a holiday group row that holds a single view: the RecyclerView that the
 * subclass finds in slot 1 of its layout. It is passed in once, and the field stays fixed for the
 * binding's life.
 */
package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one group of statutory holidays: its nested list of days.
 */
public abstract class ItemHolidaysBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected ItemHolidaysBinding(Object bindingComponent, View view, int localFieldCount,
      RecyclerView recyclerView) {
    super(bindingComponent, view, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
