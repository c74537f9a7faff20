package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.countdownfy.chamberlain.R;

/**
 * Holds the note delete dialog: the cancel and delete labels.
 */
public abstract class DialogNoteDeleteBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelText;
  @NonNull
  public final TextView deleteText;

  protected DialogNoteDeleteBinding(Object bindingComponent, View view, int localFieldCount,
      TextView cancelText, TextView deleteText) {
    super(bindingComponent, view, localFieldCount);
    this.cancelText = cancelText;
    this.deleteText = deleteText;
  }

  /**
   * Inflates dialog_note_delete with no parent; the caller hands the root to a dialog.
   */
  @NonNull
  public static DialogNoteDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_note_delete, null, false);
  }
}
