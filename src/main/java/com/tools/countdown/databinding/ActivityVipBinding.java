package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the membership screen's included title binding. The field is non-null.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {

  @NonNull
  public final IncludeCommonTitleBinding toolbar;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivityVipBinding(Object bindingComponent, View view, int localFieldCount,
      IncludeCommonTitleBinding toolbar) {
    super(bindingComponent, view, localFieldCount);
    this.toolbar = toolbar;
  }
}
