package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the SMS login screen's views: the phone and code fields, the send-code and login
 * buttons, the agreement tick, the WeChat button, plus the included title binding. All fields
 * are non-null.
 */
public abstract class ActivitySmsLoginBinding extends ViewDataBinding {

  @NonNull
  public final EditText etCode;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final ImageView ivWechatLogin;
  @NonNull
  public final IncludeCommonTitleBinding toolbar;
  @NonNull
  public final TextView tvAgreement;
  @NonNull
  public final TextView tvLogin;
  @NonNull
  public final TextView tvSendSms;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivitySmsLoginBinding(Object bindingComponent, View view, int localFieldCount,
      EditText etCode, EditText etPhone, ImageView ivWechatLogin, IncludeCommonTitleBinding toolbar,
      TextView tvAgreement, TextView tvLogin, TextView tvSendSms) {
    super(bindingComponent, view, localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivWechatLogin = ivWechatLogin;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvSendSms = tvSendSms;
  }
}
