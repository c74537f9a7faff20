/*
 * Fills ActivityCountdownDetailBinding. The public constructor has mapBindings fill a 15-slot
 * array from the view tree, and the private one casts the slots into the parent's fields and
 * registers the included white title. The title binding is the only observed part. Its change sets
 * dirty bit 0x1 and invalidateAll sets 0x2; executeBindings clears both and runs the title's
 * pending bindings.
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

public class ActivityCountdownDetailBindingImpl extends ActivityCountdownDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 15 slots: 0 is the root, 1 the included title, 2 to 14 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The include_common_title_white layout inside the root (index 0) fills slot 1, which is cast
    // below to IncludeCommonTitleWhiteBinding.
    sIncludes.setIncludes(0, 
            new String[] {"include_common_title_white"},
            new int[] {1},
            new int[] {R.layout.include_common_title_white});
    // Slots 2 to 14 are assigned by view id. For example, background_image goes to slot 3 and
    // becomes the parent's first view, backgroundImage, while fl_preview's slot 2 becomes the
    // sixth, flPreview.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_preview, 2);
    sViewsWithIds.put(R.id.background_image, 3);
    sViewsWithIds.put(R.id.event_name_text, 4);
    sViewsWithIds.put(R.id.between_day_text, 5);
    sViewsWithIds.put(R.id.day_text, 6);
    sViewsWithIds.put(R.id.target_date_text, 7);
    sViewsWithIds.put(R.id.tv_repeat_day, 8);
    sViewsWithIds.put(R.id.background_text, 9);
    sViewsWithIds.put(R.id.small_widget_text, 10);
    sViewsWithIds.put(R.id.record_text, 11);
    sViewsWithIds.put(R.id.save_layout, 12);
    sViewsWithIds.put(R.id.iv_ad, 13);
    sViewsWithIds.put(R.id.recycle_view, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivityCountdownDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityCountdownDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in parent-argument order. A wrong slot here either fails the cast or puts the
    // wrong view into a field.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (com.tools.countdown.databinding.IncludeCommonTitleWhiteBinding) bindings[1]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag; setRootTag below then links this binding to the root view.
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns instead of OR-ing: 0x2 alone is enough to make hasPendingBindings true and to
      // trigger a pass.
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
    // The title's pending work counts too, because it only runs through executeBindingsOn during
    // this binding's pass.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the title, the single local field; other ids return false, so nothing is
    // rebound.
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
    // Runs the contained title's pending bindings as part of this pass; this binding has no
    // expressions of its own.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
