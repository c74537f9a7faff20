/*
 * Holds the views of the classify-select screen: a frame containing the included common title
 * binding, a top image, a RecyclerView and an add row. ActivityClassifySelectBindingImpl finds
 * them in the inflated tree, and the protected constructor stores each in a final field.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityClassifySelectBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final ImageView ivTop;
  @NonNull
  public final LinearLayout llAdd;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final IncludeCommonTitleBinding includeCommonTitle;

  /**
   * frameLayout arrives from slot 1, as the parent of the include in slot 2.
   */
  protected ActivityClassifySelectBinding(Object bindingComponent, View view, int localFieldCount,
      FrameLayout frameLayout, ImageView ivTop, LinearLayout llAdd, RecyclerView recycleView,
      IncludeCommonTitleBinding includeCommonTitle) {
    super(bindingComponent, view, localFieldCount);
    this.frameLayout = frameLayout;
    this.ivTop = ivTop;
    this.llAdd = llAdd;
    this.recycleView = recycleView;
    this.includeCommonTitle = includeCommonTitle;
  }
}
