/*
 * Concrete binding for the rank layout that holds no variables and writes nothing to its views.
 * The constructor maps the view tree into six slots, passes them to FragmentRankBinding, clears
 * the root tag and calls invalidateAll. That sets a single dirty bit; executeBindings only clears
 * it again, so hasPendingBindings is true between construction and the first binding pass.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

public class FragmentRankBindingImpl extends FragmentRankBinding {

    @Nullable
            private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps view resource ids to binding slots 1 to 5; slot 0 is the root layout, read by the
     * constructor.
     */
    @Nullable
            private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(2131362035, 1);
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.info, 3);
        VIEWS_WITH_IDS.put(com.tencent.southpole.appstore.R.id.app_list, 4);
        VIEWS_WITH_IDS.put(2131363452, 5);
    }

    public FragmentRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in slot 0 plus the five views listed in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; the root RelativeLayout in slot 0 becomes
        // the layout field.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                );
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // One bit is enough because there are no variables, only the refresh-everything case.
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
        // Returns true for every variable id without storing anything, since this layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only clears the flags so hasPendingBindings
        // becomes false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
