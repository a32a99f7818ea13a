/*
 * Maps the gift item's views out of the inflated hierarchy and copies title and subTitle from the
 * bound GPassGameZoneLuxuryItem into its two text views. Setting the item or invalidating sets a
 * bit in mDirtyFlags under a lock and requests a rebind. executeBindings then takes and clears the
 * bits and writes the texts, and the subtitle's visibility follows whether its text is empty.
 * Nothing is observed, so only setLuxuryItemInfo and invalidateAll lead to new values.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

import jce.southpole.GPassGameZoneLuxuryItem;

public class GpassGameSectionLuxuryGiftItemBindingImpl extends GpassGameSectionLuxuryGiftItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Views with ids but no expressions get slots 3 to 5; title and subtitle, which carry
        // expressions, are found by mapBindings without this table and take slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.level_controllers, 3);
        sViewsWithIds.put(R.id.luxury_list_gifts, 4);
        sViewsWithIds.put(R.id.button_get_gift, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassGameSectionLuxuryGiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GpassGameSectionLuxuryGiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is tracked and onFieldChange never marks
        // anything.
        super(bindingComponent, root, 0
            , (com.tencent.southpole.welfare.widget.DrawableCenterButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the two bound text views after mapping, like the root's.
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures a first pass runs and sets empty text even before an item is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask, so a full invalidation rewrites both texts.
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
        // Only the luxuryItemInfo id is accepted; other ids return false.
        if (BR.luxuryItemInfo == variableId) {
            setLuxuryItemInfo((GPassGameZoneLuxuryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLuxuryItemInfo(@Nullable GPassGameZoneLuxuryItem LuxuryItemInfo) {
        this.mLuxuryItemInfo = LuxuryItemInfo;
        synchronized(this) {
            // Bit 0x1 marks the item as changed for the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.luxuryItemInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock so a setter racing with this pass schedules another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean luxuryItemInfoSubTitleNotEmpty = false;
        java.lang.String luxuryItemInfoSubTitle = null;
        GPassGameZoneLuxuryItem luxuryItemInfo = mLuxuryItemInfo;
        java.lang.String luxuryItemInfoTitle = null;

        // Either dirty bit (0x1 or 0x2) enters the block, because 0x3 covers both.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both strings null, and the text views are then set from null.
            if (luxuryItemInfo != null) {
                // read luxuryItemInfo.subTitle
                luxuryItemInfoSubTitle = luxuryItemInfo.subTitle;
                // read luxuryItemInfo.title
                luxuryItemInfoTitle = luxuryItemInfo.title;
            }


            // read !TextUtils.isEmpty(luxuryItemInfo.subTitle)
            luxuryItemInfoSubTitleNotEmpty = !android.text.TextUtils.isEmpty(luxuryItemInfoSubTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The subtitle's text is set before its visibility flag, both from the same subTitle
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, luxuryItemInfoSubTitle);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.subtitle, luxuryItemInfoSubTitleNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, luxuryItemInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): luxuryItemInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
