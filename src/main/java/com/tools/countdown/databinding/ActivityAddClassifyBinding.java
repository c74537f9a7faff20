package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the add/edit classify screen's views: the name field, the logo and background grids
 * with the expand toggle, the delete and save buttons, plus the included title binding. All
 * fields are non-null.
 */
public abstract class ActivityAddClassifyBinding extends ViewDataBinding {

  @NonNull
  public final EditText etEventName;
  @NonNull
  public final LinearLayout llHidden;
  @NonNull
  public final RecyclerView rvBackground;
  @NonNull
  public final RecyclerView rvLogo;
  @NonNull
  public final IncludeCommonTitleBinding toolbar;
  @NonNull
  public final TextView tvDelete;
  @NonNull
  public final TextView tvHidden;
  @NonNull
  public final TextView tvSave;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivityAddClassifyBinding(Object bindingComponent, View view, int localFieldCount,
      EditText etEventName, LinearLayout llHidden, RecyclerView rvBackground, RecyclerView rvLogo,
      IncludeCommonTitleBinding toolbar, TextView tvDelete, TextView tvHidden, TextView tvSave) {
    super(bindingComponent, view, localFieldCount);
    this.etEventName = etEventName;
    this.llHidden = llHidden;
    this.rvBackground = rvBackground;
    this.rvLogo = rvLogo;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvHidden = tvHidden;
    this.tvSave = tvSave;
  }
}
