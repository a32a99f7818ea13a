/*
 * Concrete binding for activity_first_necessary_item. The public constructor scans the root view
 * once with mapBindings, places the found views into an array by the slots listed in
 * sViewsWithIds, and hands them to the parent constructor. No variables are bound here, so the
 * dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only records and
 * clears a flag without touching any view. mDirtyFlags is the one piece of shared state, and every
 * read or write of it happens inside synchronized (this).
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.room.R;

public class ActivityFirstNecessaryItemBindingImpl extends ActivityFirstNecessaryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, so the ids map to slots 1 to 4 and the array handed to the
        // constructor has five entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.name, 2);
        sViewsWithIds.put(R.id.info, 3);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.checkBox, 4);
    }

    /**
     * Starts at -1 (all bits set) so the binding counts as dirty even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityFirstNecessaryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFirstNecessaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. For example, checkBox
        // comes from slot 4 and the RelativeLayout root from slot 0.
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (ImageView) bindings[1], (TextView) bindings[3],
                (RelativeLayout) bindings[0], (TextView) bindings[2]);
        // The root's tag is cleared after the scan, and then setRootTag links the root to this
        // binding.
        this.layout.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass, so hasPendingBindings reports true until that pass runs.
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
            // Any set bit means a rebind is pending; after executeBindings the flag is back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is copied and reset under the lock so that an invalidateAll arriving during
            // the pass is not lost. With no variables there is nothing to apply afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
