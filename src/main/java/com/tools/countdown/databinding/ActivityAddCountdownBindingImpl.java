/*
 * Binds a layout with an event name field, repeat, top, remind and auto check boxes, a delete
 * view, a confirm row, an ad image and an included title at the top. Static tables give each view
 * a slot in a 23-slot array, which mapBindings fills in one pass over the view tree; the private
 * constructor casts the slots into the parent's fields. Only the title binding is observed. Its
 * changes set bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears both and runs the
 * title's own bindings.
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

public class ActivityAddCountdownBindingImpl extends ActivityAddCountdownBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 23 slots: 0 is the root, 1 the included title, 2 to 22 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // Slot 1 holds the binding of the include_common_title layout included in the root (index 0);
    // the constructor casts it to IncludeCommonTitleBinding.
    sIncludes.setIncludes(0, 
            new String[] {"include_common_title"},
            new int[] {1},
            new int[] {R.layout.include_common_title});
    // Each view id maps to one slot. For example, tv_time goes to slot 6, which the constructor
    // casts to TextView and passes as the last argument. A slot number changed here must also
    // change in the casts below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_event_name, 2);
    sViewsWithIds.put(R.id.ll_classify, 3);
    sViewsWithIds.put(R.id.classify_icon, 4);
    sViewsWithIds.put(R.id.classify_name, 5);
    sViewsWithIds.put(R.id.tv_time, 6);
    sViewsWithIds.put(R.id.lunar_calendar, 7);
    sViewsWithIds.put(R.id.cb_repeat, 8);
    sViewsWithIds.put(R.id.ll_repeat_selector, 9);
    sViewsWithIds.put(R.id.tv_repeat_week, 10);
    sViewsWithIds.put(R.id.tv_repeat_month, 11);
    sViewsWithIds.put(R.id.tv_repeat_year, 12);
    sViewsWithIds.put(R.id.ll_ending_time, 13);
    sViewsWithIds.put(R.id.tv_end_time, 14);
    sViewsWithIds.put(R.id.ll_top, 15);
    sViewsWithIds.put(R.id.cb_top, 16);
    sViewsWithIds.put(R.id.cb_remind, 17);
    sViewsWithIds.put(R.id.cb_auto_become, 18);
    sViewsWithIds.put(R.id.ll_background, 19);
    sViewsWithIds.put(R.id.tv_delete, 20);
    sViewsWithIds.put(R.id.data_confirm, 21);
    sViewsWithIds.put(R.id.iv_ad, 22);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivityAddCountdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityAddCountdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 counts the observed local fields: only the title, which is local field 0 in
    // onFieldChange. Arguments follow the parent constructor's order, not slot order.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[7]
        , (com.tools.countdown.databinding.IncludeCommonTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[14]
        , (com.allen.library.shape.ShapeTextView) bindings[11]
        , (com.allen.library.shape.ShapeTextView) bindings[10]
        , (com.allen.library.shape.ShapeTextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes the title a child of this binding, so its rebind requests are routed through this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // By this point the field initializer has set every dirty bit; this call narrows them to 0x2
    // and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The title keeps its own dirty flags, so it is invalidated as well; the pass scheduled next
    // reaches it through executeBindings.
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
    // Accepts any variable id and stores nothing, returning true for every id.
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
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.tools.countdown.databinding.IncludeCommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.tools.countdown.databinding.IncludeCommonTitleBinding Toolbar, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true, which tells the framework to schedule a
    // rebind.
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
    // Flags are cleared under the lock before any work, so a change reported during the pass sets
    // a new bit and is not lost.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
