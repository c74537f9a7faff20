package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the my-widgets screen's views: the frame that hosts the widget list, plus the
 * included title binding. All fields are non-null.
 */
public abstract class ActivityMyWidgetBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flContainer;
  @NonNull
  public final IncludeCommonTitleBinding toolbar;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivityMyWidgetBinding(Object bindingComponent, View view, int localFieldCount,
      FrameLayout flContainer, IncludeCommonTitleBinding toolbar) {
    super(bindingComponent, view, localFieldCount);
    this.flContainer = flContainer;
    this.toolbar = toolbar;
  }
}
