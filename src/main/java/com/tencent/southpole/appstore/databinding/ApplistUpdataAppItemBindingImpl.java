/*
 * Concrete binding for applist_updata_app_item that finds its views once and afterwards tracks
 * only a dirty flag, because it binds no variables or expressions. The constructor has mapBindings
 * fill a nine-slot array: slot 0 holds the root, and slots 1 to 8 hold the ids in sViewsWithIds.
 * Slots 1 to 8 then go to the parent class. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock. Setting the flag marks work as pending, and the
 * rebind that requestRebind asks for clears it.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public class ApplistUpdataAppItemBindingImpl extends ApplistUpdataAppItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its slot in the bindings array. Renumbering one without changing the
        // matching cast in the private constructor would hand the wrong view to a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.app_title, 3);
        sViewsWithIds.put(R.id.app_title_2, 4);
        sViewsWithIds.put(R.id.download, 5);
        sViewsWithIds.put(R.id.igon, 6);
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(R.id.infobig, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ApplistUpdataAppItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers the root in slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ApplistUpdataAppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears whatever tag the layout put on the root. setRootTag then stores this binding on
        // the root view so a later lookup on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No variables exist, so every id is reported as accepted and the value is discarded.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
