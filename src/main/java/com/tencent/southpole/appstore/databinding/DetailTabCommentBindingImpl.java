/*
 * Concrete binding for the comment tab layout. At construction it finds its ten views in one pass,
 * stores nine of them in the base class fields and marks itself for a first rebind. The layout
 * binds no expressions to views, so executeBindings only clears the dirty flags. Its one variable,
 * the view model, is stored without requesting a rebind.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public class DetailTabCommentBindingImpl extends DetailTabCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, 1 to 9. Slot 0 is the tagged root
     * FrameLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingScroll, 1);
        sViewsWithIds.put(com.tencent.qqmini.ad.R.id.loading_layout, 2);
        sViewsWithIds.put(R.id.tab2_comment_container, 3);
        sViewsWithIds.put(R.id.line_bg, 4);
        sViewsWithIds.put(R.id.tab2_rcview_bg, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.tab2_rcview, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.loading_text, 9);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, so a pending
     * rebind is reported from the start.
     */
    private long mDirtyFlags = -1L;

    public DetailTabCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 10 is the slot count: the root plus the nine id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private DetailTabCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the root's binding tag after lookup, then setRootTag links the root view to this
        // binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 4 is known, and any other id returns false. A value that is not of the view
        // model type fails in the cast.
        if (4 == variableId) {
            setAppDetailViewModel((com.tencent.southpole.appstore.viewmodel.AppDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppDetailViewModel(com.tencent.southpole.appstore.viewmodel.AppDetailViewModel AppDetailViewModel) {
        this.mAppDetailViewModel = AppDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views need updating; clearing the flags is what ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
