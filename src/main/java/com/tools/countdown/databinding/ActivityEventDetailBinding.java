package com.tools.countdown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the event group screen's views: the root (its background is the group's page
 * background), the group header, the event list, plus the included white title binding. All
 * fields are non-null.
 */
public abstract class ActivityEventDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView englishNameText;
  @NonNull
  public final TextView eventCountText;
  @NonNull
  public final TextView groupNameText;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final IncludeCommonTitleWhiteBinding toolbar;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivityEventDetailBinding(Object bindingComponent, View view, int localFieldCount,
      TextView englishNameText, TextView eventCountText, TextView groupNameText,
      ImageView logoImage, RecyclerView recycleView, LinearLayout rootLayout,
      IncludeCommonTitleWhiteBinding toolbar) {
    super(bindingComponent, view, localFieldCount);
    this.englishNameText = englishNameText;
    this.eventCountText = eventCountText;
    this.groupNameText = groupNameText;
    this.logoImage = logoImage;
    this.recycleView = recycleView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }
}
