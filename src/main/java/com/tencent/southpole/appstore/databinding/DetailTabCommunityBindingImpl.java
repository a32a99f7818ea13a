/*
 * Concrete binding for the community tab layout. The constructor resolves eight views in one pass,
 * hands seven of them to the base class fields and requests a first rebind. The layout has no
 * variables or expressions, so rebinding only clears the dirty flag.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public class DetailTabCommunityBindingImpl extends DetailTabCommunityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds slots 1 to 7 for views found by id. Slot 0 is the tagged root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.refresh_header, 2);
        sViewsWithIds.put(R.id.community_list, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.loading_text, 5);
        sViewsWithIds.put(R.id.loadingScroll, 6);
        sViewsWithIds.put(com.tencent.qqmini.ad.R.id.loading_layout, 7);
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DetailTabCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root plus the seven views in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private DetailTabCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.tencent.southpole.widgets.refresh.SpRefreshHeader) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the root's lookup tag, then ties the root to this binding with setRootTag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-rebind bit.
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

    // This layout declares no variables; every id is reported as set.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views need updating; clearing the flag ends the pending state, so hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
