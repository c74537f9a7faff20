package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the member dialog layout; it has no view with an id.
 */
public abstract class DialogVipBinding extends ViewDataBinding {

  protected DialogVipBinding(Object bindingComponent, View view, int localFieldCount) {
    super(bindingComponent, view, localFieldCount);
  }
}
