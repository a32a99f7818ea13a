/*
 * Fills the dialog from one ActivateGPass. actionName goes to the confirm button, and two
 * TitleMessageStringUtils calls derive the title and the message text. A change to data sets dirty
 * bit 0x1 and invalidateAll sets 0x2. Either bit makes executeBindings recompute all three strings
 * and write them in one pass. The mask is read and cleared under the object lock, so rapid setData
 * calls before a frame produce a single update with the latest value.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

import jce.southpole.ActivateGPass;

public class GpassDialogNotMeetConditionsBindingImpl extends GpassDialogNotMeetConditionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only view3 has no binding expression, so it alone is found by id, into slot 4. The other
        // views are located through tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view3, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GpassDialogNotMeetConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, title 1, message text 2, confirm button 3, view3 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GpassDialogNotMeetConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (button, message, title, view), not the
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Tags used to find the bound views are cleared once those views are captured.
        this.btnConfirm.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView21.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the texts are set from a null data value even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2. Because the pass tests 0x3, the result matches a
            // data change.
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
        // Only the data id is handled; any other id returns false. A value of another type fails
        // the cast.
        if (BR.data == variableId) {
            setData((ActivateGPass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ActivateGPass Data) {
        // There is no equality check, so setting the same object again still rebinds all three
        // texts.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the mask atomically, so a concurrent setData is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivateGPass data = mData;
        java.lang.String dataActionName = null;
        java.lang.String titleMessageStringUtilsTitleData = null;
        java.lang.String titleMessageStringUtilsMessageData = null;

        // actionName is read only when data is non-null, but title and message are computed even
        // when data is null. In that case the helper methods receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.actionName
                    dataActionName = data.actionName;
                }
                // read com.tencent.southpole.welfare.utils.TitleMessageStringUtils.INSTANCE.title(data)
                titleMessageStringUtilsTitleData = com.tencent.southpole.welfare.utils.TitleMessageStringUtils.INSTANCE.title(data);
                // read com.tencent.southpole.welfare.utils.TitleMessageStringUtils.INSTANCE.message(data)
                titleMessageStringUtilsMessageData = com.tencent.southpole.welfare.utils.TitleMessageStringUtils.INSTANCE.message(data);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The button text is null when data is null. TextViewBindingAdapter.setText skips the
            // write when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, dataActionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, titleMessageStringUtilsMessageData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleMessageStringUtilsTitleData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag mapping end*/
}
