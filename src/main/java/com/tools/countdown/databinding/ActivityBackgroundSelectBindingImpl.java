/*
 * Turns an inflated background-select layout into a typed binding. mapBindings fills an 11-slot
 * array using the include table and the id table, and the private constructor casts each slot into
 * a field of ActivityBackgroundSelectBinding. No variables are bound, so the dirty flags only
 * track invalidation and the included title binding. Invalidate, pending checks, lifecycle owner
 * and execution are all forwarded to that binding. The constructor finishes with invalidateAll, so
 * a rebind is queued at once.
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

public class ActivityBackgroundSelectBindingImpl extends ActivityBackgroundSelectBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eleven slots: 0 the root, 1 the included title binding, and 2 to 10 the id-bearing
    // views. mapBindings is given the same 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[] {"include_common_title"},
            new int[] {1},
            new int[] {R.layout.include_common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_preview, 2);
    sViewsWithIds.put(R.id.iv_background, 3);
    sViewsWithIds.put(R.id.tv_event_name, 4);
    sViewsWithIds.put(R.id.tv_between_day, 5);
    sViewsWithIds.put(R.id.day, 6);
    sViewsWithIds.put(R.id.tv_target_date, 7);
    sViewsWithIds.put(R.id.tv_repeat_day, 8);
    sViewsWithIds.put(R.id.tab_layout, 9);
    // This id is read from another package's R class; whichever view carries it lands in slot 10
    // and is passed as viewPager.
    sViewsWithIds.put(com.jallenia.ad.R.id.view_pager, 10);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityBackgroundSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityBackgroundSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order; for example, day comes from
    // bindings[6] and viewPager from bindings[10].
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[6]
        , (com.allen.library.shape.ShapeFrameLayout) bindings[2]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[9]
        , (com.tools.countdown.databinding.IncludeCommonTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.viewpager2.widget.ViewPager2) bindings[10]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the mapping tag on the root before setRootTag links this binding to it.
    this.rootLayout.setTag(null);
    // Makes the include a child binding, observed as local field 0.
    setContainedBinding(this.includeCommonTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only flag 1 (0x2L), replacing whatever was there; the include is then invalidated
      // separately.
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
    // A clean parent still reports pending work if the include has any.
    if (includeCommonTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so any id returns true and the value is dropped.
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
    // Only the all-properties id 0 marks flag 0 dirty and returns true.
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
      // The flags are reset first, so changes raised during execution mark the binding dirty
      // again.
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
