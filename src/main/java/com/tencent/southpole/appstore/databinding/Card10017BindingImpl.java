/*
 * Connects the card_10017 layout to its Card10017Binding base. The public constructor finds the
 * root and eleven id-tagged views in an inflated tree, casts each into the slot the base expects,
 * and then marks the binding dirty. The layout binds no variables or observables, so the
 * invalidateAll, hasPendingBindings and executeBindings cycle only sets and clears one bit and
 * never writes to a view. mDirtyFlags is the only mutable state, and it is always read or written
 * under the instance lock.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

/**
 * Binding for card_10017; it has no variables, so it only hands out its views.
 */
public class Card10017BindingImpl extends Card10017Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its index in the bindings array. Index 0 is kept for the
        // root, so the ids run from 1 to 11; for example, R.id.download lands in bindings[4] and
        // is cast to DownloadButton.
        sViewsWithIds.put(R.id.app_banner, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.color_bg, 3);
        sViewsWithIds.put(R.id.download, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.mask, 7);
        sViewsWithIds.put(R.id.mask_up, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.rating_bar, 10);
        sViewsWithIds.put(R.id.title, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public Card10017BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private Card10017BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.tencent.ratingbar.AndRatingBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x1 set and asks for a rebind, so the first executeBindings runs even
        // though it has nothing to bind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
