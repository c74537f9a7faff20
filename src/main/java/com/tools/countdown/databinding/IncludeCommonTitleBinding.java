package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the common title bar: a status-bar spacer, the back button, the title
 * and a frame for a screen's own action view. All fields are non-null.
 */
public abstract class IncludeCommonTitleBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flAction;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final View vStatusBar;

  /**
   * localFieldCount counts observed local fields; the subclass passes 0, as nothing is observed.
   */
  protected IncludeCommonTitleBinding(Object bindingComponent, View view, int localFieldCount,
      FrameLayout flAction, ImageView ivBack, TextView tvTitle, View vStatusBar) {
    super(bindingComponent, view, localFieldCount);
    this.flAction = flAction;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }
}
