/*
 * Concrete binding for activity_smart_card_test that records pending changes in a dirty-flag word
 * and applies them in executeBindings. Bit 0 marks a new adapter from setAdapter or setVariable,
 * and bit 1 is set by invalidateAll. executeBindings takes and clears the word under the object
 * lock and, if either bit was set, hands the current adapter to the RecyclerView. The constructor
 * finds the two views, clears their tags and forces one full pass, so the initial adapter is
 * applied even when it is null.
 */
package com.tencent.southpole.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.common.BR;
import com.tencent.southpole.common.ui.widget.smartcard.base.adapter.SmartAdapter;

public class ActivitySmartCardTestBindingImpl extends ActivitySmartCardTestBinding {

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
    private final ConstraintLayout mboundView0;

    public ActivitySmartCardTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: index 0 is the root ConstraintLayout and index 1 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySmartCardTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.adapter is accepted; any other id returns false and changes nothing, and a value
        // that is not a SmartAdapter throws ClassCastException at the cast.
        if (BR.adapter == variableId) {
            setAdapter((SmartAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable SmartAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setAdapter that arrives during
            // a pass sets fresh flags for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartAdapter adapter = mAdapter;
        // Mask 0x3 covers both flags: after construction the word is 0x2, and after setAdapter it
        // includes 0x1, so in either case the adapter is pushed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
