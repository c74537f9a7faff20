/*
 * Exposes the widget list page's grid, empty text and the group over it as public final fields,
 * set once in the constructor in alphabetical order.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the widget list page: the grid and the empty state (groupEmpty shows or hides tvEmpty).
 */
public abstract class FragmentMyWidgetBinding extends ViewDataBinding {

  /**
   * A ConstraintLayout Group: a visibility set on it is applied to each view it references.
   */
  @NonNull
  public final Group groupEmpty;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvEmpty;

  protected FragmentMyWidgetBinding(Object bindingComponent, View view, int localFieldCount,
      Group groupEmpty, RecyclerView recyclerView, TextView tvEmpty) {
    super(bindingComponent, view, localFieldCount);
    this.groupEmpty = groupEmpty;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }
}
