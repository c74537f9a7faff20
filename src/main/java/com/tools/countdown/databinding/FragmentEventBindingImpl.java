/*
 * Builds the date calculator tab's binding: mapBindings walks the inflated tree into nineteen
 * slots keyed by the ids in sViewsWithIds, and the private constructor hands eighteen of them to
 * the base class's fields and keeps slot 0, the root LinearLayout. After tagging the root with
 * this binding it calls invalidateAll, which sets mDirtyFlags and asks for a pass; with no
 * variable or observed field, that pass in executeBindings only clears the flags, and
 * hasPendingBindings turns false.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.countdownfy.chamberlain.R;

public class FragmentEventBindingImpl extends FragmentEventBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 19 slots: 0 is the root, 1 to 18 the views with ids in layout order. No include.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 1);
    sViewsWithIds.put(R.id.before_begin_layout, 2);
    sViewsWithIds.put(R.id.before_begin_text, 3);
    sViewsWithIds.put(R.id.before_day_edit, 4);
    sViewsWithIds.put(R.id.before_calculate_button, 5);
    sViewsWithIds.put(R.id.before_result_text, 6);
    sViewsWithIds.put(R.id.after_begin_layout, 7);
    sViewsWithIds.put(R.id.after_begin_text, 8);
    sViewsWithIds.put(R.id.after_day_edit, 9);
    sViewsWithIds.put(R.id.after_calculate_button, 10);
    sViewsWithIds.put(R.id.after_result_text, 11);
    sViewsWithIds.put(R.id.day_begin_layout, 12);
    sViewsWithIds.put(R.id.day_begin_text, 13);
    sViewsWithIds.put(R.id.day_end_layout, 14);
    sViewsWithIds.put(R.id.day_end_text, 15);
    sViewsWithIds.put(R.id.day_calculate_button, 16);
    sViewsWithIds.put(R.id.between_day_text, 17);
    sViewsWithIds.put(R.id.ad_container, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is one root slot plus the highest mapped index, 18; a new id in the map needs this raised
    // to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are chosen to fit the base's alphabetical parameters: adContainer, the last view in
    // layout order, takes slot 18 and goes first, afterBeginLayout takes slot 7, and statusBar,
    // slot 1, goes last. A wrong index with a matching type, such as 8 for 3, compiles and runs
    // but wires the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's own view tag after mapping; setRootTag then stores the binding so it can
    // be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 (0x1) requests a full rebind; there are no variables or includes.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted and its value dropped, with true returned either way.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
