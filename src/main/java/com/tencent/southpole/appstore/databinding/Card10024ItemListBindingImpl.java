/*
 * Concrete binding for the list-item layout. Using sViewsWithIds, mapBindings fills a 7-slot array
 * with the root ConstraintLayout at 0 and the six ids at 1 to 6. The private constructor passes
 * those entries to the base constructor in field order. With no variables or observables, one
 * dirty bit holds all state: invalidateAll in the constructor sets it, and executeBindings clears
 * it.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;

@SuppressWarnings("ALL")
public class Card10024ItemListBindingImpl extends Card10024ItemListBinding  {

  // Included layouts
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  // Views
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // For example, R.id.new_rank_item_index maps to 1, so bindings[1] becomes newRankItemIndex,
    // the last base-constructor argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.new_rank_item_index, 1);
    sViewsWithIds.put(R.id.new_rank_item_appIcon, 2);
    sViewsWithIds.put(R.id.new_rank_item_appName, 3);
    sViewsWithIds.put(R.id.new_rank_item_appType, 4);
    sViewsWithIds.put(R.id.new_rank_item_appDesc, 5);
    sViewsWithIds.put(R.id.new_rank_item_download, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public Card10024ItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root slot plus the six mapped ids; this count must cover the highest index, 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private Card10024ItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts run in the base class's field order, not in index order: 5, 2, 3, 4, 6, then 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the mapping marker tag on the root before the binding is stored there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 0x1 and schedules executeBindings.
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
   * Nothing to bind, so every variable id is accepted and the value is discarded.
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
   * Only clears the flags; hasPendingBindings returns false afterwards until the next
   * invalidateAll.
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
