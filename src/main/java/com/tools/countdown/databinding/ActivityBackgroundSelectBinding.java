/*
 * Holds direct references to the views of the background-select screen: a preview frame with its
 * background image and texts, a tab bar, a ViewPager2, and the included common title binding.
 * ActivityBackgroundSelectBindingImpl resolves each one from the inflated tree and passes it to
 * the protected constructor. The constructor stores each in a final field for the binding's life.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeFrameLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityBackgroundSelectBinding extends ViewDataBinding {

  @NonNull
  public final TextView day;
  @NonNull
  public final ShapeFrameLayout flPreview;
  @NonNull
  public final ImageFilterView ivBackground;
  @NonNull
  public final TabLayout tabLayout;
  /**
   * A nested binding for the included title layout, not a view; its widgets are reached through
   * it.
   */
  @NonNull
  public final IncludeCommonTitleBinding includeCommonTitle;
  @NonNull
  public final TextView tvBetweenDay;
  @NonNull
  public final TextView tvEventName;
  @NonNull
  public final TextView tvRepeatDay;
  @NonNull
  public final TextView tvTargetDate;
  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityBackgroundSelectBinding(Object bindingComponent, View view, int localFieldCount,
      TextView day, ShapeFrameLayout flPreview, ImageFilterView ivBackground, TabLayout tabLayout,
      IncludeCommonTitleBinding includeCommonTitle, TextView tvBetweenDay, TextView tvEventName,
      TextView tvRepeatDay, TextView tvTargetDate, ViewPager2 viewPager) {
    super(bindingComponent, view, localFieldCount);
    this.day = day;
    this.flPreview = flPreview;
    this.ivBackground = ivBackground;
    this.tabLayout = tabLayout;
    this.includeCommonTitle = includeCommonTitle;
    this.tvBetweenDay = tvBetweenDay;
    this.tvEventName = tvEventName;
    this.tvRepeatDay = tvRepeatDay;
    this.tvTargetDate = tvTargetDate;
    this.viewPager = viewPager;
  }
}
