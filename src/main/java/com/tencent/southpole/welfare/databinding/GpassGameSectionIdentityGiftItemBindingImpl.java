/*
 * Loads a GiftItem's iconUrl into the gift icon through the Glide binding adapter loadImage.
 * setGiftItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, reads the URL once and calls loadImage. The
 * animation-light view is mapped by id, but nothing here binds to it.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class GpassGameSectionIdentityGiftItemBindingImpl extends GpassGameSectionIdentityGiftItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only v_anim_light needs an id entry. The root and the icon, slots 0 and 1, have their
        // tags reset in the constructor after mapping.
        sViewsWithIds.put(R.id.v_anim_light, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassGameSectionIdentityGiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the icon and the light view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GpassGameSectionIdentityGiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.giftIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) falls inside the 0x3 mask, so an invalidate reloads the icon even
                // when no item was set.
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
        if (BR.giftItem == variableId) {
            setGiftItem((jce.southpole.GiftItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting flag 0, so the pass that consumes the flag reads the new
     * item.
     */
    @Override
    public void setGiftItem(@Nullable jce.southpole.GiftItem GiftItem) {
        this.mGiftItem = GiftItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.giftItem);
        super.requestRebind();
    }

    /**
     * Nothing is observed (local field count 0), so no field change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String giftItemIconUrl = null;
        // variable declarations
        jce.southpole.GiftItem giftItem = mGiftItem;

        // Example: after setGiftItem(null), dirtyFlags is 0x1, giftItemIconUrl stays null, and
        // loadImage is still called with a null URL.
        if ((dirtyFlags & 0x3L) != 0) {

            if (giftItem != null) {
                // read giftItem.iconUrl
                giftItemIconUrl = giftItem.iconUrl;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes null for both drawable arguments and false for both boolean arguments.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.giftIcon, giftItemIconUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftItem
        flag 1 (0x2L): null
    flag mapping end*/
}
