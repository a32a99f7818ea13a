/*
 * Implements Card10021Binding for a layout without variables or observed fields. mapBindings fills
 * a five-slot array, and the private constructor passes it up. invalidateAll and executeBindings
 * only set and clear one dirty bit.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public class Card10021BindingImpl extends Card10021Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The four ids fill slots 1 to 4, and the root card takes slot 0, which gives the five-slot
    // array requested from mapBindings.
    sViewsWithIds.put(R.id.item, 1);
    sViewsWithIds.put(R.id.card_image, 2);
    sViewsWithIds.put(R.id.mask, 3);
    sViewsWithIds.put(R.id.color_bg, 4);
  }
  private long mDirtyFlags = -1L;

  public Card10021BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private Card10021BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // colorBg is read from slot 4 and item from slot 1, matching the id table rather than the
    // argument order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[3]
        );
    // Clears the root's binding tag once it has been used to map the views.
    this.card.setTag(null);
    setRootTag(root);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable exists in this layout, so every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
