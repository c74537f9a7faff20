/*
 * Builds the classify-select binding. mapBindings fills a 6-slot array, and the private
 * constructor casts the slots into ActivityClassifySelectBinding's fields. Here the include is
 * nested inside frameLayout rather than sitting directly under the root, which is a
 * ConstraintLayout. No variables are bound, so mDirtyFlags and the included title binding are the
 * only state. Invalidate, pending checks, lifecycle owner and execution all reach the include too.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.countdownfy.chamberlain.R;

public class ActivityClassifySelectBindingImpl extends ActivityClassifySelectBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are six slots: 0 the root, 1 frameLayout, 2 the include's binding, and 3 to 5 the id
    // views.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Index 1 names the view that holds the include, so the include's binding goes to slot 2,
    // inside frameLayout.
    sIncludes.setIncludes(1, 
            new String[] {"include_common_title"},
            new int[] {2},
            new int[] {R.layout.include_common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_top, 3);
    sViewsWithIds.put(R.id.recycle_view, 4);
    sViewsWithIds.put(R.id.ll_add, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityClassifySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityClassifySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.tools.countdown.databinding.IncludeCommonTitleBinding) bindings[2]
        );
    // frameLayout carries a mapping tag because it holds the include, and it is cleared along with
    // the root's.
    this.frameLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.includeCommonTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only flag 1 stays set after this assignment.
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
    // Pending work in the include counts as pending here.
    if (includeCommonTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id returns true and the value goes unused.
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
    // Field 0 is the all-properties id; other ids return false and leave the flags alone.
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
      // The flags are cleared before binding, so a change raised mid-pass is kept.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeCommonTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeCommonTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
