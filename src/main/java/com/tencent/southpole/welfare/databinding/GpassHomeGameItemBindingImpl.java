/*
 * Binds one game entry (an XyGameInfo) to a row with an icon, a title, a subtitle and a button,
 * through the androidx data binding framework. The constructor maps the five views from the
 * inflated root and marks the whole row dirty. setItem stores the item and raises bit 0x1. The
 * next executeBindings pass then copies the item's icon URL, name and description into the views.
 * Bit 0x2 is set only by invalidateAll, and it also triggers the item-independent button image
 * call.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

import jce.southpole.XyGameInfo;

public class GpassHomeGameItemBindingImpl extends GpassHomeGameItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full refresh. Starting at -1 sets every bit,
     * so hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public GpassHomeGameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array by binding index; with no
        // includes and no id-only views, every slot comes from a tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GpassHomeGameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed here, which is why onFieldChange has
        // no cases and always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // After mapping, the binding tags have served their purpose, so they are cleared from each
        // bound view.
        this.button.setTag(null);
        this.gameIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a full refresh replaces any partial bits; 0x2 also
            // lies inside the 0x3 mask, so every view is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is reported as not handled by returning false, and the stored item
        // is left unchanged.
        if (BR.item == variableId) {
            setItem((XyGameInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable XyGameInfo Item) {
        // The field is written before the bit is raised, so the pass that the bit schedules reads
        // the new item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a setItem that arrives while
        // views are being updated raises fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        XyGameInfo item = mItem;
        java.lang.String itemDesc = null;
        java.lang.String itemIconUrl = null;

        // Example: after setItem alone, dirtyFlags is 0x1. Then 0x1 & 0x3 is nonzero, so the
        // fields are read, but 0x1 & 0x2 is zero, so the button call below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and the views are still bound with
                // those nulls rather than skipped.
                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.iconUrl;
                    // read item.name
                    itemName = item.name;
                    // read item.desc
                    itemDesc = item.desc;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only on a full refresh, because neither argument depends on the item.
            com.tencent.southpole.welfare.GPassBindingAdaptersKt.loadImage(this.button, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The rounded icon gets a gray rounded-rect drawable and a corner radius in pixels,
            // both read from resources on each item change.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadRoundIcon(this.gameIcon, itemIconUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.round_gray_rect_foreground), this.gameIcon.getResources().getDimension(R.dimen.gpass_radius_14));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
