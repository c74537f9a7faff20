package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the classify page: status bar spacer, the category grid with its fold and add buttons,
 * the ad container and the list of categories with their days.
 */
public abstract class FragmentClassifyBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final LinearLayout addLayout;
  @NonNull
  public final RecyclerView classifyRecyclerView;
  @NonNull
  public final LinearLayout hiddenLayout;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final View statusBar;
  @NonNull
  public final TextView tvHidden;

  protected FragmentClassifyBinding(Object bindingComponent, View view, int localFieldCount,
      FrameLayout adContainer, LinearLayout addLayout, RecyclerView classifyRecyclerView,
      LinearLayout hiddenLayout, RecyclerView recycleView, View statusBar, TextView tvHidden) {
    super(bindingComponent, view, localFieldCount);
    this.adContainer = adContainer;
    this.addLayout = addLayout;
    this.classifyRecyclerView = classifyRecyclerView;
    this.hiddenLayout = hiddenLayout;
    this.recycleView = recycleView;
    this.statusBar = statusBar;
    this.tvHidden = tvHidden;
  }
}
