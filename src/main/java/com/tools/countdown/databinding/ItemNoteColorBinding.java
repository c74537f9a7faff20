/*
 * Base binding for one colour swatch cell that keeps five views from its layout: two LinearLayout
 * containers, two ShapeFrameLayout halves from the com.allen.library shape package and the
 * selection view. The subclass supplies them once at construction.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeFrameLayout;

/**
 * Holds one note colour swatch: the default entry or the text and background colour halves,
 * and the selection ring.
 */
public abstract class ItemNoteColorBinding extends ViewDataBinding {

  @NonNull
  public final ShapeFrameLayout colorLeftFrame;
  @NonNull
  public final ShapeFrameLayout colorRightFrame;
  @NonNull
  public final View groupSelected;
  @NonNull
  public final LinearLayout llColors;
  @NonNull
  public final LinearLayout llDefault;

  /**
   * The ShapeFrameLayout parameters come first only because parameters follow field names
   * alphabetically; in the layout these views sit in slots 3 and 4.
   */
  protected ItemNoteColorBinding(Object bindingComponent, View view, int localFieldCount,
      ShapeFrameLayout colorLeftFrame, ShapeFrameLayout colorRightFrame, View groupSelected,
      LinearLayout llColors, LinearLayout llDefault) {
    super(bindingComponent, view, localFieldCount);
    this.colorLeftFrame = colorLeftFrame;
    this.colorRightFrame = colorRightFrame;
    this.groupSelected = groupSelected;
    this.llColors = llColors;
    this.llDefault = llDefault;
  }
}
