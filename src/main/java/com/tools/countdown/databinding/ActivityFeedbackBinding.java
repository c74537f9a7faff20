package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the feedback screen's views: the text field and the submit button, plus the included
 * title binding. All fields are non-null.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

  @NonNull
  public final EditText etContent;
  @NonNull
  public final IncludeCommonTitleBinding toolbar;
  @NonNull
  public final TextView tvSubmit;

  /**
   * localFieldCount counts observed local fields; the subclass passes 1, for the included title.
   */
  protected ActivityFeedbackBinding(Object bindingComponent, View view, int localFieldCount,
      EditText etContent, IncludeCommonTitleBinding toolbar, TextView tvSubmit) {
    super(bindingComponent, view, localFieldCount);
    this.etContent = etContent;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
  }
}
