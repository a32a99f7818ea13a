/*
 * Concrete binding for feedback_list_item. It finds the root LinearLayout, the checkbox and the
 * category view once, passes the latter two to the base constructor and tracks pending work with
 * one dirty flag. No expressions are bound, so a rebind only clears that flag. invalidateAll sets
 * the flag, hasPendingBindings reads it and executeBindings resets it, each under the object's own
 * lock.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;

public class FeedbackListItemBindingImpl extends FeedbackListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: checkbox goes to 1 and category to 2,
        // while slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.category, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FeedbackListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 3 slots: the root plus the two id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeedbackListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit, and this call narrows the flags to 0x1.
        // hasPendingBindings therefore returns true until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writes under the same lock as executeBindings, so a call from another thread cannot
            // interleave with a flag reset.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only effect of a rebind: after this, hasPendingBindings returns false until
        // invalidateAll runs again.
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
