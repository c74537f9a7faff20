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
 * Holds the dialog that lists countdown days to pick one: the list and the close label.
 */
public abstract class DialogCountdownDayBinding extends ViewDataBinding {

  @NonNull
  public final TextView closeText;
  @NonNull
  public final RecyclerView recyclerView;

  protected DialogCountdownDayBinding(Object bindingComponent, View view, int localFieldCount,
      TextView closeText, RecyclerView recyclerView) {
    super(bindingComponent, view, localFieldCount);
    this.closeText = closeText;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates dialog_countdown_day with no parent; the caller hands the root to a dialog.
   */
  @NonNull
  public static DialogCountdownDayBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_countdown_day, null, false);
  }
}
