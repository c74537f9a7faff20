/*
 * Builds the classify page's binding from its inflated tree: mapBindings fills eight slots by the
 * ids in sViewsWithIds, and the private constructor passes seven of them to the base class in its
 * parameter order and keeps slot 0, the root LinearLayout. It then tags the root with this binding
 * and calls invalidateAll; since no variable or observed field exists, the pass that follows only
 * resets mDirtyFlags.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.countdownfy.chamberlain.R;

public class FragmentClassifyBindingImpl extends FragmentClassifyBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 8 slots: 0 is the root, 1 to 7 the views with ids in layout order. No include.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 1);
    sViewsWithIds.put(R.id.classify_recycler_view, 2);
    sViewsWithIds.put(R.id.hidden_layout, 3);
    sViewsWithIds.put(R.id.tv_hidden, 4);
    sViewsWithIds.put(R.id.add_layout, 5);
    sViewsWithIds.put(R.id.ad_container, 6);
    sViewsWithIds.put(R.id.recycle_view, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is one root slot plus the highest index mapped, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes its views in alphabetical order, not layout order, so slots are picked out of
    // sequence: adContainer gets slot 6, addLayout slot 5, and statusBar, slot 1, is passed sixth.
    // Each cast throws ClassCastException if the view under that id has another type.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's view tag once mapping has used it.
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
