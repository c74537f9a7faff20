package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the WeChat entry screen's empty root; it has no views with ids.
 */
public abstract class ActivityWxBinding extends ViewDataBinding {


  /**
   * localFieldCount counts observed local fields; the subclass passes 0, as nothing is observed.
   */
  protected ActivityWxBinding(Object bindingComponent, View view, int localFieldCount) {
    super(bindingComponent, view, localFieldCount);
  }
}
