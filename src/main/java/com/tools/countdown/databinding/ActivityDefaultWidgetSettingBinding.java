package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the default widget setting screen's views: the frame that hosts the widget list
 * fragment, plus the included white title binding. All fields are non-null.
 */
public abstract class ActivityDefaultWidgetSettingBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flModel;
  @NonNull
  public final IncludeCommonTitleWhiteBinding toolbar;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivityDefaultWidgetSettingBinding(Object bindingComponent, View view,
      int localFieldCount, FrameLayout flModel, IncludeCommonTitleWhiteBinding toolbar) {
    super(bindingComponent, view, localFieldCount);
    this.flModel = flModel;
    this.toolbar = toolbar;
  }
}
