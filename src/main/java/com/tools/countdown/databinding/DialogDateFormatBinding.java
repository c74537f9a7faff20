package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.countdownfy.chamberlain.R;

/**
 * Holds the date-format dialog: the list of formats and the cancel and confirm labels.
 */
public abstract class DialogDateFormatBinding extends ViewDataBinding {

  @NonNull
  public final TextView negativeText;
  @NonNull
  public final TextView positiveText;
  @NonNull
  public final RecyclerView recyclerList;

  protected DialogDateFormatBinding(Object bindingComponent, View view, int localFieldCount,
      TextView negativeText, TextView positiveText, RecyclerView recyclerList) {
    super(bindingComponent, view, localFieldCount);
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.recyclerList = recyclerList;
  }

  /**
   * Inflates dialog_date_format with no parent; the caller hands the root to a dialog.
   */
  @NonNull
  public static DialogDateFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_date_format, null, false);
  }
}
