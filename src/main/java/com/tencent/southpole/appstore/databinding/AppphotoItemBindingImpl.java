/*
 * Concrete binding for appphoto_item that finds its two image views once and afterwards tracks
 * only a dirty flag, because the layout declares no variables. mapBindings fills a three-slot
 * array from sViewsWithIds: slot 0 is the FrameLayout root, slot 1 the photo and slot 2 the player
 * controller. The private constructor casts slots 1 and 2 into the parent's fields. mDirtyFlags is
 * shared under the instance lock. invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it while non-zero, and executeBindings clears it, since there is nothing to write to the
 * views.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public class AppphotoItemBindingImpl extends AppphotoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_photo, 1);
        sViewsWithIds.put(R.id.player_controller, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public AppphotoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 3 gives slots 0 to 2, matching the highest id slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppphotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Any non-zero value makes
                // hasPendingBindings return true.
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
        // The parent was given 0 observable local fields, so no field change can ever require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
