/*
 * Base binding that only stores view references. The generated subclass resolves each view from
 * the inflated tree and passes it to the constructor, after which the final fields never change.
 * Nothing here reads or writes the views; callers use the public fields directly.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the mine tab: status bar spacer, the setting rows (date format with its preview, widget
 * builder, service, about, agreements, feedback, record number) and the banner container.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {

  /**
   * Fields are declared and passed alphabetically, so this frame comes first here although it is
   * slot 11, the last view in the layout.
   */
  @NonNull
  public final FrameLayout adContainerView;
  @NonNull
  public final TextView tvAboutUs;
  @NonNull
  public final TextView tvAgreementPrivacy;
  @NonNull
  public final TextView tvAgreementUser;
  @NonNull
  public final TextView tvBuildSmallWidget;
  @NonNull
  public final TextView tvDateFormat;
  @NonNull
  public final TextView tvEditDateFormat;
  @NonNull
  public final TextView tvFeedback;
  @NonNull
  public final TextView tvFillingNumber;
  @NonNull
  public final TextView tvService;
  @NonNull
  public final View vStatusBar;

  /**
   * ViewDataBinding uses localFieldCount to size its table of observed fields; the subclass passes
   * 0, as it observes nothing.
   */
  protected FragmentUserBinding(Object bindingComponent, View view, int localFieldCount,
      FrameLayout adContainerView, TextView tvAboutUs, TextView tvAgreementPrivacy,
      TextView tvAgreementUser, TextView tvBuildSmallWidget, TextView tvDateFormat,
      TextView tvEditDateFormat, TextView tvFeedback, TextView tvFillingNumber, TextView tvService,
      View vStatusBar) {
    super(bindingComponent, view, localFieldCount);
    this.adContainerView = adContainerView;
    this.tvAboutUs = tvAboutUs;
    this.tvAgreementPrivacy = tvAgreementPrivacy;
    this.tvAgreementUser = tvAgreementUser;
    this.tvBuildSmallWidget = tvBuildSmallWidget;
    this.tvDateFormat = tvDateFormat;
    this.tvEditDateFormat = tvEditDateFormat;
    this.tvFeedback = tvFeedback;
    this.tvFillingNumber = tvFillingNumber;
    this.tvService = tvService;
    this.vStatusBar = vStatusBar;
  }
}
