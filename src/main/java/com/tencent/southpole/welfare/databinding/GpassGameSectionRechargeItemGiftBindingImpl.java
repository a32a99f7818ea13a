/*
 * Fills one gift row from a GiftItem. setGiftItem stores the item and sets dirty flag 0.
 * executeBindings then copies the item's name into giftDesc and loads its icon URL into the
 * unnamed ImageView at slot 1. The row observes no fields, so only setGiftItem and invalidateAll
 * lead to work.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class GpassGameSectionRechargeItemGiftBindingImpl extends GpassGameSectionRechargeItemGiftBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only gift_icon is found by id, at slot 3, because it has
        // no bound expression.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gift_icon, 3);
    }
    /**
     * These are the root layout (slot 0) and the slot-1 image view that receives the icon URL;
     * neither has a public field. The giftIcon field at slot 3 gets no bound value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public GpassGameSectionRechargeItemGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GpassGameSectionRechargeItemGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches an onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.giftDesc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts the first bind. The all-ones start value of mDirtyFlags is replaced by 0x2 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means invalidate all and lies inside the 0x3 mask, so it alone reapplies
                // the name and icon.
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
        // Only the giftItem variable id is accepted; any other id returns false.
        boolean variableSet = true;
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
        this.mGiftItem = GiftItem;
        synchronized(this) {
            // Set even for the same object, so a gift whose fields changed is shown again after it
            // is reassigned.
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
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a set during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jce.southpole.GiftItem giftItem = mGiftItem;
        java.lang.String iconUrl = null;
        java.lang.String name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read giftItem?.name
                    name = null;
                    // read giftItem?.iconUrl
                    iconUrl = null;
                    // With a null gift both values stay null, so the text is cleared and null is
                    // passed as the icon URL.
                    if(giftItem != null) {
                        // read giftItem?.name
                        name = giftItem.name;
                        // read giftItem?.iconUrl
                        iconUrl = giftItem.iconUrl;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftDesc, name);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.mboundView1, iconUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftItem
        flag 1 (0x2L): null
    flag mapping end*/
}
