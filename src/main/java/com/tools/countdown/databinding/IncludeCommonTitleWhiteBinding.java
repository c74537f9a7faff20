package com.tools.countdown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the white title bar: a status-bar spacer, the back button, the title and
 * an action icon that starts hidden. All fields are non-null.
 */
public abstract class IncludeCommonTitleWhiteBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView ivAction;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View vStatusBar;

  /**
   * localFieldCount counts observed local fields; the subclass passes 0, as nothing is observed.
   */
  protected IncludeCommonTitleWhiteBinding(Object bindingComponent, View view, int localFieldCount,
      ImageView backButton, ImageView ivAction, TextView titleText, View vStatusBar) {
    super(bindingComponent, view, localFieldCount);
    this.backButton = backButton;
    this.ivAction = ivAction;
    this.titleText = titleText;
    this.vStatusBar = vStatusBar;
  }
}
