/*
 * Fills the compare-header views from an UpVipTextCompModule. setItem stores the item, sets bit
 * 0x1 and requests a rebind, and executeBindings copies name, compareName and privilegeName into
 * the three views. Bit 0x2 marks a full refresh. The constructor sets it through invalidateAll, so
 * the first pass writes all three views even before any item is set. Both bits are tested together
 * through the mask 0x3, so either one rewrites all three texts.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;

import jce.southpole.UpVipTextCompModule;

public class GpassGameZoneUpvipTextDescCompareHeaderBindingImpl extends GpassGameZoneUpvipTextDescCompareHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every child has a binding expression and is found by its tag, so no id lookup table is
        // needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassGameZoneUpvipTextDescCompareHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0 and the three bound views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GpassGameZoneUpvipTextDescCompareHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.tencent.southpole.welfare.widget.DrawableCenterButton) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherPrivilegeCompareDesc1.setTag(null);
        this.otherPrivilegeCompareDesc2.setTag(null);
        this.otherPrivilegeCompareDesc3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; because 0x3 includes it, executeBindings still
                // rewrites every view.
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
        if (BR.item == variableId) {
            setItem((UpVipTextCompModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable UpVipTextCompModule Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setItem that arrives mid-pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpVipTextCompModule item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemCompareName = null;
        java.lang.String itemPrivilegeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, so the views show no text.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.compareName
                    itemCompareName = item.compareName;
                    // read item.privilegeName
                    itemPrivilegeName = item.privilegeName;
                }
        }
        // For example, after setItem the flags are 0x1, and 0x1 & 0x3 is non-zero, so all three
        // setText calls run.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherPrivilegeCompareDesc1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherPrivilegeCompareDesc2, itemCompareName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherPrivilegeCompareDesc3, itemPrivilegeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
