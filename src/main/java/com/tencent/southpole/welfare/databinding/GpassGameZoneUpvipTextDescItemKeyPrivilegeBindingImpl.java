/*
 * Concrete binding for the key-privilege row: it maps the layout's four views into fields, keeps a
 * bitmask of pending changes, and on each rebind derives the row's content from the current
 * privilege through UpVipTextPrivilegeUtils. setPrivilege and setVariable set bit 0x1,
 * invalidateAll sets 0x2, and each queues a rebind. executeBindings then reads and clears the mask
 * under the object's lock and, if either bit was set, recomputes both texts and the image URL, and
 * decides whether the second text or the image is shown.
 */
package com.tencent.southpole.welfare.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.southpole.common.ui.bindings.BindingAdaptersKt;
import com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt;
import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.utils.UpVipTextPrivilegeUtils;

import jce.southpole.UpVipTextPrivilege;

/**
 * 游戏专区，UPVIP 文字描述，关键特权
 */
public class GpassGameZoneUpvipTextDescItemKeyPrivilegeBindingImpl extends GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding {

  /**
   * Null here: the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Null here: no extra id-only views are collected, so the bindings array holds just the root and
   * the bound views.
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

  public GpassGameZoneUpvipTextDescItemKeyPrivilegeBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: the root at index 0 plus the three bound views at 1 to
    // 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GpassGameZoneUpvipTextDescItemKeyPrivilegeBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes follow the layout's view order: 1 is the first description, 3 the second
    // description, and 2 the image between them.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        );
    // Clears the tags that mapBindings used to locate each view.
    this.keyPrivilegeDesc1.setTag(null);
    this.keyPrivilegeDesc2.setTag(null);
    this.keyPrivilegeImageDesc2.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Seeds the 0x2 flag so that the first rebind writes every view even if no privilege is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which can drop a pending 0x1; executeBindings tests 0x3, so
        // either bit causes the same full rewrite.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A non-zero mask means a rebind is still owed; the field starts with all bits set.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.privilege is handled; any other id returns false and leaves state untouched. A value
    // of another type fails the cast with ClassCastException.
    if (BR.privilege == variableId) {
      setPrivilege((UpVipTextPrivilege) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrivilege(@Nullable UpVipTextPrivilege Privilege) {
    this.mPrivilege = Privilege;
    synchronized(this) {
      // The lock pairs with the read-and-clear in executeBindings, so a flag set while a rebind
      // runs survives for the next one.
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers about the change, then schedules executeBindings rather than
    // running it now.
    notifyPropertyChanged(BR.privilege);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so changes inside the privilege object are not watched; only a
    // new setPrivilege call triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock lets a setter that runs during binding queue a fresh
      // rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UpVipTextPrivilege privilege = mPrivilege;
    String privilegeImageUrl = null;
    SpannableString interpretPrivilegeHtmlDesc1 = null;
    boolean interpretDesc2IsEmpty = false;
    SpannableString interpretPrivilegeHtmlDesc2 = null;
    boolean privilegeIsImage = false;

    if ((dirtyFlags & 0x3L) != 0) {
         // Despite its name, this holds isImage(privilege): true shows the image view and hides
         // the second text, and false does the reverse.
         interpretDesc2IsEmpty = UpVipTextPrivilegeUtils.isImage(privilege);
        // privilege html desc1
        interpretPrivilegeHtmlDesc1 = UpVipTextPrivilegeUtils.htmlDesc1(privilege);
        // privilege imageUrl
        privilegeImageUrl = UpVipTextPrivilegeUtils.imageUrl(privilege);
        // privilege html desc2
        interpretPrivilegeHtmlDesc2 = UpVipTextPrivilegeUtils.htmlDesc2(privilege);
        // privilege !is image
        privilegeIsImage = !interpretDesc2IsEmpty;
    }
    // Both flag bits lead to the same writes, so invalidateAll and setPrivilege produce identical
    // view updates.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.keyPrivilegeDesc1, interpretPrivilegeHtmlDesc1);
        TextViewBindingAdapter.setText(this.keyPrivilegeDesc2, interpretPrivilegeHtmlDesc2);
        BindingAdaptersKt.isVisible(this.keyPrivilegeDesc2, privilegeIsImage);
        BindingAdaptersKt.isVisible(this.keyPrivilegeImageDesc2, interpretDesc2IsEmpty);
        // The image URL is loaded even when the image view is hidden.
        GlideBindingAdapterKt.loadImage(this.keyPrivilegeImageDesc2, privilegeImageUrl, null, null, false, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): privilege
      flag 1 (0x2L): null
    flag mapping end*/
}
