/*
 * Fills ActivityEventDetailBinding from a 7-slot array that mapBindings builds from the view tree.
 * The root LinearLayout is slot 0 and becomes the parent's public rootLayout field, so this class
 * keeps no private root field. The included white title in slot 1 is the only observed part. Its
 * changes set bit 0x1 and invalidateAll sets 0x2; executeBindings clears them and runs the title's
 * bindings.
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

public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 7 slots: 0 is the root (root_layout), 1 the included title, 2 to 6 the views
    // with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The white title include sits in the root (index 0) and takes slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"include_common_title_white"},
            new int[] {1},
            new int[] {R.layout.include_common_title_white});
    // For example, recycle_view maps to slot 6, which becomes the parent's recycleView argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo_image, 2);
    sViewsWithIds.put(R.id.group_name_text, 3);
    sViewsWithIds.put(R.id.english_name_text, 4);
    sViewsWithIds.put(R.id.event_count_text, 5);
    sViewsWithIds.put(R.id.recycle_view, 6);
  }

  public ActivityEventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityEventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root itself, is passed as rootLayout, so the root is reachable from the public
    // field.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (com.tools.countdown.databinding.IncludeCommonTitleWhiteBinding) bindings[1]
        );
    // The parent constructor has already set rootLayout, so it can be used here directly to clear
    // its plain tag.
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // The first pass is scheduled with only bit 0x2 set, replacing the all-ones initial value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any id is accepted and nothing is kept, so the method always reports success.
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches local field 0, the title; that single index comes from the 1 passed to the
    // parent.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.tools.countdown.databinding.IncludeCommonTitleWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.tools.countdown.databinding.IncludeCommonTitleWhiteBinding Toolbar, int fieldId) {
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
      mDirtyFlags = 0;
    }
    // The title's bindings run inside this pass; there are no other expressions to evaluate.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
