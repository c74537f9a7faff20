package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.countdownfy.chamberlain.R;

/**
 * Holds the permission-denied dialog: title, message and the cancel and agree labels.
 */
public abstract class DialogRequestDeniedBinding extends ViewDataBinding {

  @NonNull
  public final TextView agreeText;
  @NonNull
  public final TextView cancelText;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView titleText;

  protected DialogRequestDeniedBinding(Object bindingComponent, View view, int localFieldCount,
      TextView agreeText, TextView cancelText, TextView contentText, TextView titleText) {
    super(bindingComponent, view, localFieldCount);
    this.agreeText = agreeText;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  /**
   * Inflates dialog_request_denied with no parent; the caller hands the root to a dialog.
   */
  @NonNull
  public static DialogRequestDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_request_denied, null, false);
  }
}
