/*
 * Concrete binding for a game row in a collection. It maps the root and four views, tracks pending
 * changes in a two-bit mask, and on rebind copies the icon URL, name and description from the
 * current GameInfo into the views. setItem sets 0x1, which refreshes only the item-driven views.
 * invalidateAll sets 0x2, which also restyles the button. The mask is read and cleared under the
 * object's lock at the start of executeBindings.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt;
import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.GPassBindingAdaptersKt;
import com.tencent.southpole.welfare.R;

import jce.southpole.GameInfo;

/**
 * 游戏合集内的游戏Item
 */
public class GpassGamelistGameItemBindingImpl extends GpassGamelistGameItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public GpassGamelistGameItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array: the root at 0, then icon 1, title 2, subtitle 3 and
    // button 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private GpassGamelistGameItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes views in field order (button, icon, subtitle, title), so the indexes
    // are given out of layout order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.button.setTag(null);
    this.gameIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subTitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Seeds 0x2 so that the first rebind styles the button and writes the item views even with no
    // item set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask; 0x2 alone still covers everything the 0x1 bit would.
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
    // Only BR.item is handled; other ids return false. A non-GameInfo value fails the cast.
    if (BR.item == variableId) {
      setItem((GameInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable GameInfo Item) {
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
    // Nothing inside the GameInfo is observed, so changing its fields needs another setItem call
    // to show.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing together means a setter that runs during binding queues a new pass.
      mDirtyFlags = 0;
    }
    GameInfo item = mItem;
    java.lang.String itemIconUrl = null;
    java.lang.String itemName = null;
    java.lang.String itemDesc = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves all three strings null, so the title and subtitle are set to null and
        // the icon is requested with a null URL.
        if (item != null) {
            // read item.iconUrl
            itemIconUrl = item.iconUrl;
            // read item.name
            itemName = item.name;
            // read item.desc
            itemDesc = item.desc;
        }
    }
    // Only 0x2 restyles the button, because the button does not depend on the item; a plain
    // setItem never touches it.
    if ((dirtyFlags & 0x2L) != 0) {

        GPassBindingAdaptersKt.loadImage(this.button, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The rounded icon uses the gray-rect drawable as its placeholder, and the corner radius
        // is the gpass_radius_14 dimension in pixels, as getDimension returns it.
        GlideBindingAdapterKt.loadRoundIcon(this.gameIcon, itemIconUrl, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.round_gray_rect_foreground), this.gameIcon.getResources().getDimension(R.dimen.gpass_radius_14));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, itemDesc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
