/*
 * Binds the widget setting layout, a LinearLayout with an included common title, a preview
 * container, a note picker row, a template list, a save row and an image, to
 * ActivitySmallWidgetSettingBinding. The private constructor casts the mapped slots onto the
 * parent's fields and links the title, here called commonTitle, as a contained binding.
 * Invalidation, pending checks, the lifecycle owner and rebinds are each passed on to that title.
 * Bit 0 of the dirty flags records a change the title reports and bit 1 a full invalidate; a
 * rebind clears both and only runs the title's bindings.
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

public class ActivitySmallWidgetSettingBindingImpl extends ActivitySmallWidgetSettingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 8 slots: 0 is the root, 1 the included title, 2 to 7 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"include_common_title"},
            new int[] {1},
            new int[] {R.layout.include_common_title});
    // Slots 2 to 7 follow this table; slot 1 is taken by the include above.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.model_container, 2);
    sViewsWithIds.put(R.id.countdown_select_layout, 3);
    sViewsWithIds.put(R.id.event_name_text, 4);
    sViewsWithIds.put(R.id.recycle_view, 5);
    sViewsWithIds.put(R.id.save_layout, 6);
    sViewsWithIds.put(R.id.iv_ad, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivitySmallWidgetSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, indexed 0 to 7; the highest id slot, 7, is the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySmallWidgetSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order: commonTitle from slot 1, countdownSelectLayout 3,
    // eventNameText 4, ivAd 7, modelContainer 2, recycleView 5, saveLayout 6.
    super(bindingComponent, root, 1
        , (com.tools.countdown.databinding.IncludeCommonTitleBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links commonTitle to this binding; it has to follow super, which sets that field.
    setContainedBinding(this.commonTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 1 (0x2), replacing the all-ones start value; commonTitle is then invalidated
      // on its own.
      mDirtyFlags = 0x2L;
    }
    commonTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A title with pending work also counts, so false means neither binding waits for a rebind.
    if (commonTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on, so the title follows this binding's lifecycle.
    commonTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommonTitle((com.tools.countdown.databinding.IncludeCommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonTitle(com.tools.countdown.databinding.IncludeCommonTitleBinding CommonTitle, int fieldId) {
    // Field id 0 sets bit 0 and returns true; any other id returns false without touching the
    // flags.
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
    // The title's bindings run after this binding's flags are cleared.
    executeBindingsOn(commonTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commonTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
