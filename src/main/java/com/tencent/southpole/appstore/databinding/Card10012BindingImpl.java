/*
 * Concrete binding for card_10012 with eight view slots and no variables or expressions.
 * mapBindings puts a LinearLayout that has no id entry at slot 0 and the seven id-mapped views at
 * slots 1 to 7. The private constructor gives the id views to the parent and keeps slot 0
 * privately so its tag can be cleared. mDirtyFlags alone carries rebind state across
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import com.tencent.southpole.appstore.R;

public class Card10012BindingImpl extends Card10012Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot from 1 to 7. For example, R.id.recycleView maps to 3, and slot
        // 3 is cast to RecyclerView in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_info_item, 1);
        sViewsWithIds.put(androidx.media.R.id.title, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
        sViewsWithIds.put(R.id.gift_divider_line, 4);
        sViewsWithIds.put(R.id.game_announcement, 5);
        sViewsWithIds.put(R.id.gift_container, 6);
        sViewsWithIds.put(R.id.article_container, 7);
    }

    private long mDirtyFlags = -1L;

    /**
     * Not exposed to callers; it is held only so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;

    public Card10012BindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private Card10012BindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 0 declares no observable fields, which matches onFieldChange returning false.
        super(
                bindingComponent,
                root,
                0,
                (android.view.View) bindings[1],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.TextView) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.view.View) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[2]
        );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag records the binding
        // on it.
        mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty with a rebind requested, so the first executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a rebind does. hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
