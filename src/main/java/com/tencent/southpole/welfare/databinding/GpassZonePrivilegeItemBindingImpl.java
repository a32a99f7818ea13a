/*
 * Shows one EntranceItem: its iconUrl is loaded into icon, its text goes into title, and the
 * result of GPassHtmlUtils.htmlSubText goes into subTitle. setItem stores the item, sets bit 0x1
 * and schedules a rebind. invalidateAll sets bit 0x2, which stands for everything, and the
 * constructor calls it so that the first pass fills all three views. executeBindings takes and
 * clears the bits under the object lock and updates all three views whenever either bit is set.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;

import jce.southpole.EntranceItem;

public class GpassZonePrivilegeItemBindingImpl extends GpassZonePrivilegeItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No views are looked up by id, so all four entries in the binding array come from layout
    // tags: root at 0, icon at 1, title at 2 and subTitle at 3.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public GpassZonePrivilegeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                           @NonNull View root) {
    // 4 is the array size for indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GpassZonePrivilegeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
          @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.icon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subTitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with the all bit 0x2, which the mask 0x3 in executeBindings
        // also matches.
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
    // Any id other than BR.item returns false, and a value that is not an EntranceItem fails at
    // the cast.
    if (BR.item == variableId) {
      setItem((EntranceItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable EntranceItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jce.southpole.EntranceItem item = mItem;
    java.lang.String itemIconUrl = null;
    android.text.SpannableString itemHtml = null;
    java.lang.String itemText = null;

    // 0x3 covers both the item bit and the all bit; with only one variable, every pass updates all
    // three views together.
    long dirtyFlags1 = dirtyFlags & 0x3L;
    if (dirtyFlags1 != 0) {
      // A null item leaves iconUrl and text null, so the icon receives a null URL and the title
      // receives null text.
      if (item != null) {
        // read item.iconUrl
        itemIconUrl = item.iconUrl;
        // read item.text
        itemText = item.text;
      }

      // read com.tencent.southpole.welfare.utils.GPassHtmlUtils.htmlSubText(item)
      itemHtml = com.tencent.southpole.welfare.utils.GPassHtmlUtils.htmlSubText(item);
    }
    // htmlSubText receives the item even when it is null, and its SpannableString result becomes
    // the subTitle text.
    if (dirtyFlags1 != 0) {

      // Both drawables passed to loadImage are null here, whereas the title card passes one of its
      // own.
      com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.icon, itemIconUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, itemHtml);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemText);
    }
  }
}
