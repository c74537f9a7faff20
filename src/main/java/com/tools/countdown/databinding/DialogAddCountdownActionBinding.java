package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.countdownfy.chamberlain.R;

/**
 * Holds the confirm dialog: the message, the cancel label and the confirm button (sureButton)
 * with its label (sureText) and ad mark (ivAd, hidden until asked for).
 */
public abstract class DialogAddCountdownActionBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelText;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final ImageView ivAd;
  @NonNull
  public final LinearLayout sureButton;
  @NonNull
  public final TextView sureText;

  protected DialogAddCountdownActionBinding(Object bindingComponent, View view, int localFieldCount,
      TextView cancelText, TextView contentText, ImageView ivAd, LinearLayout sureButton,
      TextView sureText) {
    super(bindingComponent, view, localFieldCount);
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.ivAd = ivAd;
    this.sureButton = sureButton;
    this.sureText = sureText;
  }

  /**
   * Inflates dialog_add_countdown_action with no parent; the caller hands the root to a dialog.
   */
  @NonNull
  public static DialogAddCountdownActionBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_add_countdown_action, null, false);
  }
}
