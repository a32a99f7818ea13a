/*
 * Implements Card10019Binding for a layout with no variables and no observed fields, so its
 * binding cycle only sets and clears a dirty flag. The public constructor lets mapBindings walk
 * the view tree into a seven-slot array, and the private one hands those slots to the superclass.
 * invalidateAll then marks the binding dirty and schedules a rebind, whose executeBindings only
 * resets the flag.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public class Card10019BindingImpl extends Card10019Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item, 1);
    sViewsWithIds.put(R.id.game_image_big, 2);
    sViewsWithIds.put(R.id.lv_gift, 3);
    sViewsWithIds.put(R.id.lv_game_announcement, 4);
    sViewsWithIds.put(R.id.game_announcement, 5);
    sViewsWithIds.put(R.id.gift_container, 6);
  }
  /**
   * Starts with all bits set, so the binding counts as pending; the constructor's invalidateAll
   * narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public Card10019BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private Card10019BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in id-table order, not argument order: for example, gameAnnouncement is the
    // second view argument but comes from slot 5. The 0 means no observable fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guards the flag because hasPendingBindings and executeBindings may read or reset it from
    // another thread.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every change is reported as unhandled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
