/*
 * Binds the guide dialog's layout: a FrameLayout root holding six views with ids, and no includes
 * or variables. The static table maps each id to a slot, mapBindings fills seven slots from the
 * root, and the constructor casts them into the base fields. mDirtyFlags is the only state: set by
 * invalidateAll and cleared by executeBindings. Nothing is observed, so rebinds leave every view
 * as it is.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.countdownfy.chamberlain.R;

public class DialogGuideBindingImpl extends DialogGuideBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 7 slots: 0 is the root, 1 to 6 the views with ids in layout order. No include.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slots must match the casts in the private constructor; moving one side alone hands a
    // view to the wrong field or breaks the cast.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.tv_countdown, 2);
    sViewsWithIds.put(R.id.ad_content, 3);
    sViewsWithIds.put(R.id.start_nfc_layout, 4);
    sViewsWithIds.put(R.id.iv_ad, 5);
    sViewsWithIds.put(R.id.go_text, 6);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public DialogGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 7 is the root plus six ids, reaching slot 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base order differs from slot order: adContent takes slot 3, goText 6, ivAd 5, ivClose 1,
    // startNfcLayout 4 and tvCountdown 2.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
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
    // With no observed fields, every id returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the whole pass; no view is written here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
