/*
 * Holds direct references to the widgets of the add-note screen, so screen code reaches each one
 * through a field instead of a lookup by id. ActivityAddNoteBindingImpl finds the views in the
 * inflated tree and hands them to the protected constructor, which stores each one once. Because
 * the fields are final, the references stay fixed for the binding's life. includeCommonTitleWhite
 * is a binding of its own for an included title layout, so its views are reached one level down
 * through it.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class ActivityAddNoteBinding extends ViewDataBinding {

  @NonNull
  public final EditText etNoteName;
  @NonNull
  public final FrameLayout flAd;
  @NonNull
  public final ImageView ivAd;
  @NonNull
  public final ShapeLinearLayout llSave;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final RelativeLayout rlDateType;
  @NonNull
  public final RelativeLayout rlIsTop;
  /**
   * Unlike the other fields this is a nested binding, not a view. The subclass also registers it
   * as a contained binding, so its rebinds follow this one.
   */
  @NonNull
  public final IncludeCommonTitleWhiteBinding includeCommonTitleWhite;
  @NonNull
  public final ShapeTextView tvDelete;
  @NonNull
  public final TextView tvGregorian;
  @NonNull
  public final TextView tvIsTopDisable;
  @NonNull
  public final TextView tvIsTopEnable;
  @NonNull
  public final TextView tvLunar;
  @NonNull
  public final TextView tvRepeat;
  @NonNull
  public final TextView tvTargetDate;

  /**
   * localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1, for the included title binding.
   */
  protected ActivityAddNoteBinding(Object bindingComponent, View view, int localFieldCount,
      EditText etNoteName, FrameLayout flAd, ImageView ivAd, ShapeLinearLayout llSave,
      RecyclerView recycleView, RelativeLayout rlDateType, RelativeLayout rlIsTop,
      IncludeCommonTitleWhiteBinding includeCommonTitleWhite, ShapeTextView tvDelete,
      TextView tvGregorian, TextView tvIsTopDisable, TextView tvIsTopEnable, TextView tvLunar,
      TextView tvRepeat, TextView tvTargetDate) {
    super(bindingComponent, view, localFieldCount);
    this.etNoteName = etNoteName;
    this.flAd = flAd;
    this.ivAd = ivAd;
    this.llSave = llSave;
    this.recycleView = recycleView;
    this.rlDateType = rlDateType;
    this.rlIsTop = rlIsTop;
    this.includeCommonTitleWhite = includeCommonTitleWhite;
    this.tvDelete = tvDelete;
    this.tvGregorian = tvGregorian;
    this.tvIsTopDisable = tvIsTopDisable;
    this.tvIsTopEnable = tvIsTopEnable;
    this.tvLunar = tvLunar;
    this.tvRepeat = tvRepeat;
    this.tvTargetDate = tvTargetDate;
  }
}
