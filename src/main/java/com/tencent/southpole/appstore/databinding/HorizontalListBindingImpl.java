/*
 * Concrete binding for the horizontal-list layout. The constructor maps the view tree into three
 * slots, with the root CardView in slot 0, passes the RecyclerView and title to
 * HorizontalListBinding and calls invalidateAll. setVariable with id 4 routes to
 * setAppDetailViewModel, which only stores the model. executeBindings only clears the dirty flags,
 * so no view reads the model here.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

import com.tencent.southpole.appstore.viewmodel.AppDetailViewModel;

public class HorizontalListBindingImpl extends HorizontalListBinding {

    @Nullable
            private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps the title and RecyclerView resource ids to slots 1 and 2; slot 0 is the root.
     */
    @Nullable
            private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(com.tencent.southpole.appstore.R.id.app_recyclerview, 2);
    }
    // views
            @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public HorizontalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root CardView and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private HorizontalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        // The root has no public field, so it is kept privately and its tag cleared.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // Bit 0x2 is the refresh-everything bit; bit 0x1 is left for the single variable.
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
        // 4 is the id of the appDetailViewModel variable; any other id returns false.
        if (4 == variableId) {
            setAppDetailViewModel((com.tencent.southpole.appstore.viewmodel.AppDetailViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAppDetailViewModel(@Nullable AppDetailViewModel AppDetailViewModel) {
        // Only stores the model: it sets no dirty bit and requests no rebind, so setting it does
        // not schedule a binding pass.
        this.mAppDetailViewModel = AppDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions use the model, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
