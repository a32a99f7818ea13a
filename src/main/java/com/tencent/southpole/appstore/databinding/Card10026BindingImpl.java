/*
 * Concrete binding for card_10026. mapBindings fills a 3-slot array with the root LinearLayout at
 * 0, the title at 1 and the recycler at 2, and the private constructor passes entries 2 and 1 to
 * the base constructor in field order. One dirty bit is the only state: the constructor's
 * invalidateAll sets it, and executeBindings clears it.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;

@SuppressWarnings("ALL")
public class Card10026BindingImpl extends Card10026Binding  {

  // Included layouts
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  // Views
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The title entry uses the id constant from androidx.media.R, so mapBindings puts whichever
    // view carries that id value at index 1.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(androidx.media.R.id.title, 1);
    sViewsWithIds.put(R.id.recycle_view, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public Card10026BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the root slot plus two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private Card10026BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] is cast to RecyclerView and bindings[1] to TextView, matching recycleView and
    // title in that order.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Index 0 is the root LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and requests a rebind.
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
   * Any id is accepted because no variables exist.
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
   * Only resets the dirty flags to 0, so hasPendingBindings returns false afterwards.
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
