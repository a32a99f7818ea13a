/*
 * Concrete binding for the other-privilege row. It maps the root and two text views, tracks
 * pending changes in a two-bit mask, and rebuilds both texts from the current item on each rebind.
 * setItem and setVariable set 0x1, and invalidateAll sets 0x2. executeBindings reads and clears
 * the mask under the lock and, if either bit was set, fills both descriptions from
 * UpVipTextPrivilegeUtils.htmlDesc1 and htmlDesc2.
 */
package com.tencent.southpole.welfare.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.utils.UpVipTextPrivilegeUtils;

import jce.southpole.UpVipTextPrivilege;

/**
 * 游戏专区，UPVIP 文字描述，其它特权。
 */
public class GpassGameZoneUpvipTextDescItemUncompareBindingImpl extends GpassGameZoneUpvipTextDescItemUncompareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Both lookup tables are null, so mapBindings collects only the root and the two bound views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public GpassGameZoneUpvipTextDescItemUncompareBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array: the root at 0, the first description at 1 and the
    // second at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GpassGameZoneUpvipTextDescItemUncompareBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.otherPrivilegeUncompareDesc1.setTag(null);
    this.otherPrivilegeUncompareDesc2.setTag(null);
    setRootTag(root);
    // Seeds flag 0x2 so that the first rebind clears or fills both texts even before setItem is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask; since executeBindings tests 0x3, a dropped 0x1 changes nothing.
        mDirtyFlags = 0x2L;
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
    // Accepts only BR.item and returns false for any other id. A value that is not an
    // UpVipTextPrivilege throws on the cast.
    if (BR.item == variableId) {
      setItem((UpVipTextPrivilege) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable UpVipTextPrivilege Item) {
    this.mItem = Item;
    synchronized(this) {
      // Locked so that the flag is not lost against the read-and-clear in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so edits inside the item object do not trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Read and clear together, so that flags set during binding queue another pass.
      mDirtyFlags = 0;
    }
    // Passed to the utility methods as is, even when null.
    UpVipTextPrivilege item = mItem;
    SpannableString interpretPrivilegeHtmlDesc1 = null;
    SpannableString interpretPrivilegeHtmlDesc2 = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // privilege html desc1
        interpretPrivilegeHtmlDesc1 = UpVipTextPrivilegeUtils.htmlDesc1(item);
        // privilege html desc2
        interpretPrivilegeHtmlDesc2 = UpVipTextPrivilegeUtils.htmlDesc2(item);
    }
    // Either flag bit causes the same two text writes.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.otherPrivilegeUncompareDesc1, interpretPrivilegeHtmlDesc1);
        TextViewBindingAdapter.setText(this.otherPrivilegeUncompareDesc2, interpretPrivilegeHtmlDesc2);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
