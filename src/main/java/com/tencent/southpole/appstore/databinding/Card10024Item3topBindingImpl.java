/*
 * Concrete binding for the three-slot layout. The static sViewsWithIds gives each view id a fixed
 * index, and the public constructor has mapBindings walk the view tree into a 19-slot array: the
 * root at 0 and the eighteen ids at 1 to 18. The private constructor then passes those entries to
 * the base constructor in field order. The layout has no variables and no observable fields, so
 * binding state is a single dirty bit. invalidateAll sets it and calls requestRebind, which leads
 * to executeBindings; executeBindings only clears the bit, after which hasPendingBindings returns
 * false.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;

@SuppressWarnings("ALL")
public class Card10024Item3topBindingImpl extends Card10024Item3topBinding  {

  // Included layouts
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  // Views
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each value is the slot mapBindings fills in the bindings array. For example,
    // R.id.new_rank_top1_tag maps to 1, so bindings[1] becomes the sixth base-constructor
    // argument, newRankTop1Tag. Indices must stay unique and below the count of 19 passed to
    // mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.new_rank_top1_tag, 1);
    sViewsWithIds.put(R.id.new_rank_top1_background, 2);
    sViewsWithIds.put(R.id.new_rank_top1_appIcon, 3);
    sViewsWithIds.put(R.id.new_rank_top1_appName, 4);
    sViewsWithIds.put(R.id.new_rank_top1_appDesc, 5);
    sViewsWithIds.put(R.id.new_rank_top1_download, 6);
    sViewsWithIds.put(R.id.new_rank_top2_tag, 7);
    sViewsWithIds.put(R.id.new_rank_top2_background, 8);
    sViewsWithIds.put(R.id.new_rank_top2_appIcon, 9);
    sViewsWithIds.put(R.id.new_rank_top2_appName, 10);
    sViewsWithIds.put(R.id.new_rank_top2_appDesc, 11);
    sViewsWithIds.put(R.id.new_rank_top2_download, 12);
    sViewsWithIds.put(R.id.new_rank_top3_tag, 13);
    sViewsWithIds.put(R.id.new_rank_top3_background, 14);
    sViewsWithIds.put(R.id.new_rank_top3_appIcon, 15);
    sViewsWithIds.put(R.id.new_rank_top3_appName, 16);
    sViewsWithIds.put(R.id.new_rank_top3_appDesc, 17);
    sViewsWithIds.put(R.id.new_rank_top3_download, 18);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * 19 is root slot 0 plus the eighteen mapped ids. Adding an id to sViewsWithIds requires raising
   * this count.
   */
  public Card10024Item3topBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast reads the index that sViewsWithIds gives the matching view; for example, bindings[5]
   * is new_rank_top1_appDesc for newRankTop1AppDesc. The 0 passed first means there are no
   * observable local fields.
   */
  private Card10024Item3topBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[12]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[14]
        , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[18]
        , (android.widget.ImageView) bindings[13]
        );
    // Slot 0 of the mapped array is always the root, a ConstraintLayout here; the cast fails if
    // the layout's root type changes.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tag on the root that was read while mapping views.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that later lookups on that view find it.
    setRootTag(root);
    // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is replaced
    // by 0x1 and a rebind is requested.
    invalidateAll();
  }

  /**
   * Only flag bit 0 exists. Writes happen under the instance lock, the same lock that
   * hasPendingBindings and executeBindings use.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction, or from any later invalidateAll, until executeBindings resets
   * the flags to 0.
   */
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
   * The layout declares no variables, so every id is accepted and the value is ignored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  /**
   * No fields are observed (the local field count is 0), so no change notification ever marks this
   * binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to apply to views, so the only effect is clearing the dirty flags.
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
