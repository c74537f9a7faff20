package com.tools.countdown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the about screen's views: the version name and code, plus the included title
 * binding. All fields are non-null.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {

  @NonNull
  public final IncludeCommonTitleBinding toolbar;
  @NonNull
  public final TextView tvVersionCode;
  @NonNull
  public final TextView tvVersionName;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivityAboutUsBinding(Object bindingComponent, View view, int localFieldCount,
      IncludeCommonTitleBinding toolbar, TextView tvVersionCode, TextView tvVersionName) {
    super(bindingComponent, view, localFieldCount);
    this.toolbar = toolbar;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionName = tvVersionName;
  }
}
