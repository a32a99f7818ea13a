/*
 * Concrete binding for card_10025. Its public constructor has mapBindings fill a 7-slot array,
 * with the root LinearLayout at 0 and six views at the indices set in sViewsWithIds. The private
 * constructor casts each entry to its field's type for the base constructor. No variables or
 * observables exist, so invalidateAll sets one dirty bit, requestRebind leads to executeBindings,
 * and executeBindings only clears that bit.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;

@SuppressWarnings("ALL")
public class Card10025BindingImpl extends Card10025Binding  {

  // Included layouts
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  // Views
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // For example, R.id.recycle_view maps to 1, so bindings[1] becomes recycleView, the last
    // base-constructor argument; index 2 must be a ConstraintLayout because it is cast to one for
    // appInfoItem.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recycle_view, 1);
    sViewsWithIds.put(R.id.app_info_item, 2);
    sViewsWithIds.put(R.id.appicon, 3);
    sViewsWithIds.put(com.tencent.southpole.appstore.R.id.appName, 4);
    sViewsWithIds.put(R.id.appDesc, 5);
    sViewsWithIds.put(R.id.item_download, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public Card10025BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 covers root slot 0 and indices 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private Card10025BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base fields: 5, 2, 4, 3, 6, 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // The root here is a LinearLayout, unlike the ConstraintLayout roots of the card_10024
    // bindings; the cast fails if the layout's root type differs.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
   * The layout declares no variables, so the value is ignored for every id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flags is the whole rebind, since no view takes a bound expression.
   */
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
