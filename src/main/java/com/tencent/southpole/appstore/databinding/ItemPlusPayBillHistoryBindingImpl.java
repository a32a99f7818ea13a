/*
 * Concrete binding for one bill-history item. The constructor maps the item's view tree into seven
 * slots, with the root RelativeLayout in slot 0 and the six TextViews in slots 1 to 6, passes the
 * TextViews to ItemPlusPayBillHistoryBinding and calls invalidateAll. setVariable with id 44
 * routes to setPlusPayBindHistoryData, which only stores the value. executeBindings only clears
 * the dirty flags, so no text is written from the data in this class.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBindHistoryData;

public class ItemPlusPayBillHistoryBindingImpl extends ItemPlusPayBillHistoryBinding {

    @Nullable
            private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps each TextView resource id to slots 1 to 6: name 1, local 2, region 3, amount 4, state
     * 5, time 6.
     */
    @Nullable
            private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.name, 1);
        VIEWS_WITH_IDS.put(R.id.local, 2);
        VIEWS_WITH_IDS.put(R.id.region, 3);
        VIEWS_WITH_IDS.put(R.id.amount, 4);
        VIEWS_WITH_IDS.put(R.id.state, 5);
        VIEWS_WITH_IDS.put(R.id.time, 6);
    }
    // views
            @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemPlusPayBillHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six TextViews listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private ItemPlusPayBillHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base parameter order, so amount takes slot 4, local 2, name 1,
        // region 3, state 5 and time 6.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                );
        // The root has no public field, so it is kept privately and its tag cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // Bit 0x2 is the refresh-everything bit, leaving bit 0x1 for the single variable.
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
        // 44 is the id of the plusPayBindHistoryData variable; any other id returns false.
        if (44 == variableId) {
            setPlusPayBindHistoryData((com.tencent.southpole.common.model.vo.pluspay.PlusPayBindHistoryData) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPlusPayBindHistoryData(@Nullable PlusPayBindHistoryData PlusPayBindHistoryData) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mPlusPayBindHistoryData = PlusPayBindHistoryData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions read the data, so the pass only clears the flags and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
