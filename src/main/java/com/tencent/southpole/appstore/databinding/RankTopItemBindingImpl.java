/*
 * Turns an inflated ranking-top item into typed references for three app groups, each with an
 * icon, tag, name, info, size and download button. The constructor maps the view tree once into a
 * 19-slot array, hands the slots to the superclass and schedules a first rebind. No variables are
 * bound, so executeBindings only clears the dirty flag. mDirtyFlags is set by invalidateAll and
 * reset by executeBindings, both under the instance lock, and hasPendingBindings reads it there
 * too.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;

public class RankTopItemBindingImpl extends RankTopItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are layout ids and values are slot indices in the array that mapBindings fills.
        // Slot 0 is kept for the root LinearLayout, so the indices run from 1 to 18, one below the
        // 19 passed to mapBindings.
        sViewsWithIds.put(R.id.app_2_icon, 1);
        sViewsWithIds.put(R.id.app_2_tag, 2);
        sViewsWithIds.put(R.id.app_2_name, 3);
        sViewsWithIds.put(R.id.app_2_info, 4);
        sViewsWithIds.put(R.id.app_2_size, 5);
        sViewsWithIds.put(R.id.app_2_download, 6);
        sViewsWithIds.put(R.id.app_1_icon, 7);
        sViewsWithIds.put(R.id.app_1_tag, 8);
        sViewsWithIds.put(R.id.app_1_name, 9);
        sViewsWithIds.put(R.id.app_1_info, 10);
        sViewsWithIds.put(R.id.app_1_size, 11);
        sViewsWithIds.put(R.id.app_1_download, 12);
        sViewsWithIds.put(R.id.app_3_icon, 13);
        sViewsWithIds.put(R.id.app_3_tag, 14);
        sViewsWithIds.put(R.id.app_3_name, 15);
        sViewsWithIds.put(R.id.app_3_info, 16);
        sViewsWithIds.put(R.id.app_3_size, 17);
        sViewsWithIds.put(R.id.app_3_download, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RankTopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RankTopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed grouped by app: app_1 (slots 7–12) first, then app_2 (1–6), then app_3
        // (13–18). Each group is in the order download, icon, info, name, size, tag. Moving an
        // ImageView slot into a TextView position throws ClassCastException, while a swap between
        // two views of the same type silently binds the wrong view.
        super(bindingComponent, root, 0
            , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is requested, and
        // hasPendingBindings reports true until that pass clears the flag.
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
        synchronized(this) {
            // Nothing is read from data here; zeroing the flag is the only thing that ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
