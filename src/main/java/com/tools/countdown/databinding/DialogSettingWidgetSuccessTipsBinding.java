package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.countdownfy.chamberlain.R;

/**
 * Holds the widget-set tips dialog: its dismiss label.
 */
public abstract class DialogSettingWidgetSuccessTipsBinding extends ViewDataBinding {

  @NonNull
  public final TextView successText;

  protected DialogSettingWidgetSuccessTipsBinding(Object bindingComponent, View view,
      int localFieldCount, TextView successText) {
    super(bindingComponent, view, localFieldCount);
    this.successText = successText;
  }

  /**
   * Inflates dialog_setting_widget_success_tips with no parent; the caller hands the root to a dialog.
   */
  @NonNull
  public static DialogSettingWidgetSuccessTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_setting_widget_success_tips, null, false);
  }
}
