/*
 * Builds the mine tab binding from an inflated view tree. One mapBindings walk fills a twelve-slot
 * array; slot 0 becomes the private root and slots 1 to 11 become the eleven public fields. There
 * are no variables or observed fields, so the dirty-flag cycle is the only state: invalidateAll
 * marks bit 0 and requests a rebind, and executeBindings just clears the flags.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.countdownfy.chamberlain.R;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 12 slots: 0 is the root, 1 to 11 the views with ids in layout order. No include.
    sIncludes = null;
    // Indexes follow the order of the ids in the layout, and mapBindings looks up each view's id
    // here, so tv_filling_number ends up in slot 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.tv_edit_date_format, 2);
    sViewsWithIds.put(R.id.tv_date_format, 3);
    sViewsWithIds.put(R.id.tv_build_small_widget, 4);
    sViewsWithIds.put(R.id.tv_service, 5);
    sViewsWithIds.put(R.id.tv_about_us, 6);
    sViewsWithIds.put(R.id.tv_agreement_user, 7);
    sViewsWithIds.put(R.id.tv_agreement_privacy, 8);
    sViewsWithIds.put(R.id.tv_feedback, 9);
    sViewsWithIds.put(R.id.tv_filling_number, 10);
    sViewsWithIds.put(R.id.ad_container_view, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indexes look shuffled because the base constructor lists views by field name:
    // adContainerView takes slot 11, tvAboutUs slot 6 and vStatusBar slot 1. Each index here must
    // match the map above, or a field gets the wrong view or a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding as the root's tag so the data binding library can find it again from the
    // view.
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

  /**
   * Accepts any variable id and ignores the value, returning true, because this layout declares no
   * variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
