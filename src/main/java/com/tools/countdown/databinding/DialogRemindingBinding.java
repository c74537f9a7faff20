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
 * Holds the reminder dialog: the list of today's reminders and the dismiss label.
 */
public abstract class DialogRemindingBinding extends ViewDataBinding {

  @NonNull
  public final TextView knowText;
  @NonNull
  public final RecyclerView recyclerView;

  protected DialogRemindingBinding(Object bindingComponent, View view, int localFieldCount,
      TextView knowText, RecyclerView recyclerView) {
    super(bindingComponent, view, localFieldCount);
    this.knowText = knowText;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates dialog_reminding with no parent; the caller hands the root to a dialog.
   */
  @NonNull
  public static DialogRemindingBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_reminding, null, false);
  }
}
