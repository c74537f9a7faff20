package com.tools.countdown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the account screen's views: the avatar, the user name, the logout and cancel-account
 * rows, plus the included title binding. All fields are non-null.
 */
public abstract class ActivitySettingsUserBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final TextView loginCancelText;
  @NonNull
  public final TextView logoutText;
  @NonNull
  public final IncludeCommonTitleBinding toolbar;
  @NonNull
  public final TextView userNameText;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivitySettingsUserBinding(Object bindingComponent, View view, int localFieldCount,
      ImageView avatarImage, TextView loginCancelText, TextView logoutText,
      IncludeCommonTitleBinding toolbar, TextView userNameText) {
    super(bindingComponent, view, localFieldCount);
    this.avatarImage = avatarImage;
    this.loginCancelText = loginCancelText;
    this.logoutText = logoutText;
    this.toolbar = toolbar;
    this.userNameText = userNameText;
  }
}
