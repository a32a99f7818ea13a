/*
 * Implements Card10022Binding for a layout without variables or observed fields. The public
 * constructor maps the tree into five slots. The private one passes four of them to the superclass
 * and keeps the root LinearLayout itself, then marks the binding dirty. A rebind only clears that
 * flag.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public class Card10022BindingImpl extends Card10022Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Three ids fill slots 2 to 4. Slot 0 is the root, and slot 1 (the more frame) has no entry,
    // so mapBindings locates it by its layout tag. The title slot is keyed by an id from the
    // androidx.media R class.
    sViewsWithIds.put(R.id.imageView2, 2);
    sViewsWithIds.put(androidx.media.R.id.title, 3);
    sViewsWithIds.put(R.id.recycle_view, 4);
  }
  /**
   * The root view, held only here because the superclass has no field for it.
   */
  @NonNull
  private final LinearLayout containerLayout;

  private long mDirtyFlags = -1L;

  public Card10022BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private Card10022BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Slot 0 must hold a LinearLayout, or this cast throws ClassCastException.
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    // Clears the tags of the root and the more frame once mapping no longer needs them.
    this.more.setTag(null);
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
    // Accepts any variable id and ignores it, since the layout declares none.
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
