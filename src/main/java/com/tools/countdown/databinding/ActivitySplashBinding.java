package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the splash screen's views: the loading progress bar and text and the splash ad
 * container. All fields are non-null.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

  @NonNull
  public final TextView loadingText;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final FrameLayout splashAdContainer;

  /**
   * localFieldCount counts observed local fields; the subclass passes 0, as nothing is observed.
   */
  protected ActivitySplashBinding(Object bindingComponent, View view, int localFieldCount,
      TextView loadingText, ProgressBar progressBar, FrameLayout splashAdContainer) {
    super(bindingComponent, view, localFieldCount);
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.splashAdContainer = splashAdContainer;
  }
}
