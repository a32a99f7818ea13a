/*
 * Fills the two-line gift item from one GiftItem. setGiftItem stores the item and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings, run later, copies the item's name into giftDesc
 * and loads its icon URL into the image in slot 1. There are no observed local fields, so no
 * change arrives through onFieldChange. The flags are read and cleared under the object's lock.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class GpassGameSectionTwoLineItemGiftBindingImpl extends GpassGameSectionTwoLineItemGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; gift_icon is found by id in slot 3 and receives no value here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gift_icon, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public GpassGameSectionTwoLineItemGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root, 1 the bound image, 2 giftDesc and 3
        // giftIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GpassGameSectionTwoLineItemGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.giftDesc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The icon URL is loaded into this slot-1 image in executeBindings, not into the giftIcon
        // field.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass writes both views even
        // when no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the next pass rewrites both views.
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
        // Only BR.giftItem is handled; any other id returns false.
        if (BR.giftItem == variableId) {
            setGiftItem((jce.southpole.GiftItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftItem(@Nullable jce.southpole.GiftItem GiftItem) {
        // Stored before the flag, so the scheduled pass reads the new item; null is allowed.
        this.mGiftItem = GiftItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.giftItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter call made during a pass leaves its bit
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }



        jce.southpole.GiftItem giftItem = mGiftItem;
        java.lang.String giftItemName = null;
        java.lang.String giftItemIconUrl = null;

        // Example: a null item yields a null name and a null URL, so giftDesc receives null text
        // and loadImage receives a null URL with no placeholder or error drawable.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read giftItem.name
                    giftItemName = giftItem != null ? giftItem.name : null;
                    // read giftItem.iconUrl
                    giftItemIconUrl = giftItem != null ? giftItem.iconUrl : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftDesc, giftItemName);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.mboundView1, giftItemIconUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (boolean)false, (boolean)false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
