package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the widget page's views: the tab layout and the pager of the widget lists, plus the
 * included title binding. All fields are non-null.
 */
public abstract class ActivitySmallWidgetBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final IncludeCommonTitleBinding toolbar;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivitySmallWidgetBinding(Object bindingComponent, View view, int localFieldCount,
      TabLayout tabLayout, IncludeCommonTitleBinding toolbar, ViewPager2 viewPager) {
    super(bindingComponent, view, localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
