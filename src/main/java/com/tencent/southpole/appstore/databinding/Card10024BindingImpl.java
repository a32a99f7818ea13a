/*
 * Implements Card10024Binding, whose layout contains one included card_10024_item_3top section
 * that it observes as its only field. mapBindings builds the six slots, including the included
 * binding, and the constructor links that child with setContainedBinding. After that,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * child. As a result, marking, checking or running this binding also covers the included section.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.southpole.appstore.BR;
import com.tencent.southpole.appstore.R;

public class Card10024BindingImpl extends Card10024Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the six binding slots. setIncludes(0, ...) says the view in slot 0 holds one
    // include of card_10024_item_3top, and that its binding is stored in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"card_10024_item_3top"},
        new int[] {3},
        new int[] {R.layout.card_10024_item_3top});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_more, 2);
    sViewsWithIds.put(androidx.media.R.id.title, 4);
    sViewsWithIds.put(R.id.new_rank_recycle_view, 5);
  }
  /**
   * Root LinearLayout from slot 0, kept here because the superclass exposes no field for it.
   */
  @NonNull
  private final LinearLayout containerLayout;
  /**
   * FrameLayout from slot 1, which has no id entry; mapBindings locates it by tag.
   */
  @NonNull
  private final FrameLayout rankContainer;

  /**
   * Bit 0x1 records a change in the included binding, and bit 0x2 records a full invalidation. It
   * starts with every bit set until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public Card10024BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private Card10024BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the included binding is observed as local field 0, which is
    // the case onFieldChange handles.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (com.tencent.southpole.appstore.databinding.Card10024Item3topBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.rankContainer = (FrameLayout) bindings[1];
    this.rankContainer.setTag(null);
    // Links the child so that its rebind requests are routed through this binding instead of being
    // scheduled alone.
    setContainedBinding(this.newRank3topContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets this binding's own bit, 0x2, leaving 0x1 for child changes. The child is
        // invalidated too, so both are rebuilt on the next pass.
        mDirtyFlags = 0x2L;
    }
    newRank3topContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as well, so the result reflects the whole card.
    if (newRank3topContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included binding, so both react to the same lifecycle.
    this.newRank3topContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the included binding; any other id falls through to false.
      case 0 :
        return onChangeNewRank3topContainer((com.tencent.southpole.appstore.databinding.Card10024Item3topBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNewRank3topContainer(Card10024Item3topBinding NewRank3topContainer, int fieldId) {
    // Only a whole-object change (BR._all) of the included binding sets bit 0x1 and returns true.
    // Any other field id is left unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the included binding's pending work in the same pass, after this binding's flags are
    // cleared.
    executeBindingsOn(newRank3topContainer);
  }
}
