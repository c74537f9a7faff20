/*
 * Creates the birthday-screen binding. mapBindings fills a 9-slot array from the include and id
 * tables, and the slots are then cast into the fields of ActivityBirthdayBinding. The only tracked
 * state is mDirtyFlags and the included title binding, which the invalidate, pending-check,
 * lifecycle and execute calls also reach. There are no variables to bind. invalidateAll at the end
 * of construction queues the first rebind.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.countdownfy.chamberlain.R;

public class ActivityBirthdayBindingImpl extends ActivityBirthdayBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are nine slots: 0 the root LinearLayout, 1 the include, and 2 to 8 the ids below. The
    // count handed to mapBindings must agree.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
            new String[] {"include_common_title"},
            new int[] {1},
            new int[] {R.layout.include_common_title});
    sViewsWithIds = new SparseIntArray();
    // tv_1 to tv_6 fill slots 2 to 7 in order, and fl_ad takes slot 8.
    sViewsWithIds.put(R.id.tv_1, 2);
    sViewsWithIds.put(R.id.tv_2, 3);
    sViewsWithIds.put(R.id.tv_3, 4);
    sViewsWithIds.put(R.id.tv_4, 5);
    sViewsWithIds.put(R.id.tv_5, 6);
    sViewsWithIds.put(R.id.tv_6, 7);
    sViewsWithIds.put(R.id.fl_ad, 8);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the include alone, matching case 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[8]
        , (com.tools.countdown.databinding.IncludeCommonTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Drops the mapping tag from the root; setRootTag then stores this binding on the root view.
    this.rootLayout.setTag(null);
    setContainedBinding(this.includeCommonTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with flag 1 only, then invalidates the include as well.
      mDirtyFlags = 0x2L;
    }
    includeCommonTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include makes this binding pending too.
    if (includeCommonTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There is nothing to set, so every id is reported as handled.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeCommonTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeCommonTitle((com.tools.countdown.databinding.IncludeCommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeCommonTitle(com.tools.countdown.databinding.IncludeCommonTitleBinding IncludeCommonTitle, int fieldId) {
    // Any field id other than 0, the all-properties id, leaves the flags untouched and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing before the work lets a change during this pass mark the binding dirty again.
      mDirtyFlags = 0;
    }
    // The include binds inside this same pass.
    executeBindingsOn(includeCommonTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeCommonTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
