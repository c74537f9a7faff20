package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the widget setting screen's views: the template preview container, the note picker
 * row, the template grid and the save button, plus the included title binding. All fields are
 * non-null.
 */
public abstract class ActivitySmallWidgetSettingBinding extends ViewDataBinding {

  @NonNull
  public final IncludeCommonTitleBinding commonTitle;
  @NonNull
  public final LinearLayout countdownSelectLayout;
  @NonNull
  public final TextView eventNameText;
  @NonNull
  public final ImageView ivAd;
  @NonNull
  public final FrameLayout modelContainer;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final LinearLayout saveLayout;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivitySmallWidgetSettingBinding(Object bindingComponent, View view,
      int localFieldCount, IncludeCommonTitleBinding commonTitle,
      LinearLayout countdownSelectLayout, TextView eventNameText, ImageView ivAd,
      FrameLayout modelContainer, RecyclerView recycleView, LinearLayout saveLayout) {
    super(bindingComponent, view, localFieldCount);
    this.commonTitle = commonTitle;
    this.countdownSelectLayout = countdownSelectLayout;
    this.eventNameText = eventNameText;
    this.ivAd = ivAd;
    this.modelContainer = modelContainer;
    this.recycleView = recycleView;
    this.saveLayout = saveLayout;
  }
}
