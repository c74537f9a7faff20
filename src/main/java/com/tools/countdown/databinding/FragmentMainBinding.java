/*
 * Declares the home tab's six views as public final fields filled once by the subclass
 * constructor, so tab code reaches them without findViewById.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the home tab: status bar spacer, the add button, the nearest day's header (name, digit
 * tiles, target date) and the list of days.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

  @NonNull
  public final ImageView addImage;
  @NonNull
  public final LinearLayout dayLeftLayout;
  @NonNull
  public final TextView nearlyNoteNameText;
  @NonNull
  public final RecyclerView recycleView;
  /**
   * A plain View rather than a layout or text, first in layout order (slot 1 in the subclass).
   */
  @NonNull
  public final View statusBar;
  @NonNull
  public final TextView targetDateText;

  /**
   * Parameters follow alphabetical field order, so addImage, slot 2, is passed first and
   * statusBar, slot 1, fifth; both sides must change together.
   */
  protected FragmentMainBinding(Object bindingComponent, View view, int localFieldCount,
      ImageView addImage, LinearLayout dayLeftLayout, TextView nearlyNoteNameText,
      RecyclerView recycleView, View statusBar, TextView targetDateText) {
    super(bindingComponent, view, localFieldCount);
    this.addImage = addImage;
    this.dayLeftLayout = dayLeftLayout;
    this.nearlyNoteNameText = nearlyNoteNameText;
    this.recycleView = recycleView;
    this.statusBar = statusBar;
    this.targetDateText = targetDateText;
  }
}
