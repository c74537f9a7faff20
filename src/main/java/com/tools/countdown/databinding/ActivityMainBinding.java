package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen's views: the page container of the four tabs and the bottom
 * navigation. All fields are non-null.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNavigation;
  @NonNull
  public final ViewPager2 mainPager;

  /**
   * localFieldCount counts observed local fields; the subclass passes 0, as nothing is observed.
   */
  protected ActivityMainBinding(Object bindingComponent, View view, int localFieldCount,
      BottomNavigationView bottomNavigation, ViewPager2 mainPager) {
    super(bindingComponent, view, localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.mainPager = mainPager;
  }
}
