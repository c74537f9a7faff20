/*
 * Builds the add-note binding from an inflated tree. The static tables say which slot of a
 * 16-entry array each tagged or id-bearing view lands in, mapBindings fills that array, and the
 * private constructor casts each slot into a typed field of ActivityAddNoteBinding. The layout
 * binds no variables, so the only live state is mDirtyFlags plus the included title binding. The
 * invalidate, pending-check, lifecycle-owner and execute calls also reach that included binding.
 * Construction ends with invalidateAll, so a first rebind is queued before any caller acts.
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

public class ActivityAddNoteBindingImpl extends ActivityAddNoteBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are sixteen slots: 0 is the root LinearLayout, 1 the included title binding, and 2 to
    // 15 the views listed in sViewsWithIds. The 16 passed to mapBindings must match.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The include sits directly under slot 0 and its binding goes to slot 1, so bindings[1] is an
    // IncludeCommonTitleWhiteBinding rather than a View.
    sIncludes.setIncludes(0, 
            new String[] {"include_common_title_white"},
            new int[] {1},
            new int[] {R.layout.include_common_title_white});
    // Maps each view id to its slot; for example, R.id.tv_target_date lands in bindings[3], which
    // the constructor passes as tvTargetDate.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_note_name, 2);
    sViewsWithIds.put(R.id.tv_target_date, 3);
    sViewsWithIds.put(R.id.rl_date_type, 4);
    sViewsWithIds.put(R.id.tv_gregorian, 5);
    sViewsWithIds.put(R.id.tv_lunar, 6);
    sViewsWithIds.put(R.id.fl_ad, 7);
    sViewsWithIds.put(R.id.tv_repeat, 8);
    sViewsWithIds.put(R.id.rl_is_top, 9);
    sViewsWithIds.put(R.id.tv_is_top_enable, 10);
    sViewsWithIds.put(R.id.tv_is_top_disable, 11);
    sViewsWithIds.put(R.id.recycle_view, 12);
    sViewsWithIds.put(R.id.ll_save, 13);
    sViewsWithIds.put(R.id.iv_ad, 14);
    sViewsWithIds.put(R.id.tv_delete, 15);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityAddNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and returns the filled 16-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityAddNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 gives one observable local field, id 0. That field is the included binding, which is
    // why onFieldChange handles only case 0.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[14]
        , (com.allen.library.shape.ShapeLinearLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[9]
        , (com.tools.countdown.databinding.IncludeCommonTitleWhiteBinding) bindings[1]
        , (com.allen.library.shape.ShapeTextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag left on the root for mapping, before setRootTag attaches this binding to the
    // root view.
    this.rootLayout.setTag(null);
    // Registers the include as a child, so its changes reach onFieldChange under local field 0.
    setContainedBinding(this.includeCommonTitleWhite);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2L is flag 1 in the mapping below, a plain invalidate; assigning rather than OR-ing
      // drops any earlier bits.
      mDirtyFlags = 0x2L;
    }
    includeCommonTitleWhite.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts too, even when this binding's own flags are clear.
    if (includeCommonTitleWhite.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables in the layout, every id is accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding keeps the include observing under the same lifecycle as this binding.
    includeCommonTitleWhite.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeCommonTitleWhite((com.tools.countdown.databinding.IncludeCommonTitleWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeCommonTitleWhite(com.tools.countdown.databinding.IncludeCommonTitleWhiteBinding IncludeCommonTitleWhite, int fieldId) {
    // Field 0 is the library's all-properties id. Only that id marks flag 0 and asks for a rebind;
    // any other id is ignored.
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
      // Flags are cleared before the work, so a change that arrives during the pass sets them
      // again and is not lost.
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings now, inside this pass.
    executeBindingsOn(includeCommonTitleWhite);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeCommonTitleWhite
      flag 1 (0x2L): null
    flag mapping end*/
}
