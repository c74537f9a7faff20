package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.countdownfy.chamberlain.R;

/**
 * Holds the guide dialog: the close mark and its countdown, the ad container and the start
 * button (startNfcLayout) with its ad mark and label.
 */
public abstract class DialogGuideBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adContent;
  @NonNull
  public final TextView goText;
  @NonNull
  public final ImageView ivAd;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final LinearLayout startNfcLayout;
  @NonNull
  public final TextView tvCountdown;

  protected DialogGuideBinding(Object bindingComponent, View view, int localFieldCount,
      FrameLayout adContent, TextView goText, ImageView ivAd, ImageView ivClose,
      LinearLayout startNfcLayout, TextView tvCountdown) {
    super(bindingComponent, view, localFieldCount);
    this.adContent = adContent;
    this.goText = goText;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
    this.startNfcLayout = startNfcLayout;
    this.tvCountdown = tvCountdown;
  }

  /**
   * Inflates dialog_guide with no parent; the caller hands the root to a dialog.
   */
  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_guide, null, false);
  }
}
