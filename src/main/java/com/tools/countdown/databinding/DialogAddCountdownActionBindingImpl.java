/*
 * Binds the confirm dialog's layout: a FrameLayout root holding five views with ids, and no
 * includes or variables. The static table gives each id a slot, mapBindings fills six slots from
 * the root, and the constructor casts them into the base class fields. The only state is
 * mDirtyFlags: invalidateAll sets it and executeBindings clears it. Nothing is observed, so no
 * view is changed on rebind.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.countdownfy.chamberlain.R;

public class DialogAddCountdownActionBindingImpl extends DialogAddCountdownActionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 6 slots: 0 is the root, 1 to 5 the views with ids in layout order. No include.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor; reordering one side
    // alone hands a view to the wrong field or fails the cast.
    sViewsWithIds.put(R.id.content_text, 1);
    sViewsWithIds.put(R.id.cancel_text, 2);
    sViewsWithIds.put(R.id.sure_button, 3);
    sViewsWithIds.put(R.id.iv_ad, 4);
    sViewsWithIds.put(R.id.sure_text, 5);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public DialogAddCountdownActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 6 covers the root plus the five ids above; a smaller count leaves no
    // room for slot 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogAddCountdownActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: cancelText takes slot 2,
    // contentText slot 1, ivAd slot 4, sureButton slot 3 and sureText slot 5.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the plain tag that mapBindings read from the root; setRootTag then attaches this
    // binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves bit 0 set, so hasPendingBindings returns true until the first executeBindings.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldCount is 0, so no field id has a case and the result is false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flags are reset; no view is written here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
