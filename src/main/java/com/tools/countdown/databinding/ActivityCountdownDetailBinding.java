/*
 * Abstract holder that exposes one layout's views as public final fields, each set once by the
 * subclass constructor from a slot of the array mapBindings returns. It keeps no other state;
 * observing the included title and running rebinds are left to the subclass.
 */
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
 * Holds the countdown detail screen's views: the preview card with its background image and
 * texts, the action row, the record list, plus the included white title binding. All fields
 * are non-null.
 */
public abstract class ActivityCountdownDetailBinding extends ViewDataBinding {

  /**
   * The subclass passes slot 3 here; every field below is likewise taken from exactly one slot of
   * the mapped array.
   */
  @NonNull
  public final ImageView backgroundImage;
  @NonNull
  public final TextView backgroundText;
  @NonNull
  public final TextView betweenDayText;
  @NonNull
  public final TextView dayText;
  @NonNull
  public final TextView eventNameText;
  @NonNull
  public final FrameLayout flPreview;
  @NonNull
  public final ImageView ivAd;
  @NonNull
  public final TextView recordText;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final LinearLayout saveLayout;
  @NonNull
  public final TextView smallWidgetText;
  @NonNull
  public final TextView targetDateText;
  /**
   * This one is a binding rather than a view; the subclass registers it as contained and forwards
   * invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final IncludeCommonTitleWhiteBinding toolbar;
  @NonNull
  public final TextView tvRepeatDay;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivityCountdownDetailBinding(Object bindingComponent, View view, int localFieldCount,
      ImageView backgroundImage, TextView backgroundText, TextView betweenDayText, TextView dayText,
      TextView eventNameText, FrameLayout flPreview, ImageView ivAd, TextView recordText,
      RecyclerView recycleView, LinearLayout saveLayout, TextView smallWidgetText,
      TextView targetDateText, IncludeCommonTitleWhiteBinding toolbar, TextView tvRepeatDay) {
    // The base class keeps localFieldCount observer slots; the subclass uses slot 0 for toolbar.
    super(bindingComponent, view, localFieldCount);
    this.backgroundImage = backgroundImage;
    this.backgroundText = backgroundText;
    this.betweenDayText = betweenDayText;
    this.dayText = dayText;
    this.eventNameText = eventNameText;
    this.flPreview = flPreview;
    this.ivAd = ivAd;
    this.recordText = recordText;
    this.recycleView = recycleView;
    this.saveLayout = saveLayout;
    this.smallWidgetText = smallWidgetText;
    this.targetDateText = targetDateText;
    this.toolbar = toolbar;
    this.tvRepeatDay = tvRepeatDay;
  }
}
