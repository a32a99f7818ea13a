/*
 * Binds one gift item into a row layout: setGiftItem stores the item and marks it dirty, and
 * executeBindings later copies the item's icon URL, formatted name and status into the views. A
 * null item hides the root layout. Status 0 leaves the icon fully opaque and keeps the second text
 * view hidden; any other status dims the icon to 0.1 alpha and shows that text view. Dirty state
 * is one bit mask guarded by the instance lock, so setters and rebinding can run on different
 * threads.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class ItemGiftItemBindingImpl extends ItemGiftItemBinding {

    /**
     * No included layouts are used; sViewsWithIds puts the background view, which has an id but no
     * binding expression, in slot 4 of the five-entry array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 4);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with the invalidate-all bit 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView2;

    public ItemGiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns five views, indexed as the private
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are tracked; slots 4, 1 and 3 become
        // the background, icon and name views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags on the bound views removes the markers that mapBindings used to find
        // them.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 alone already falls inside the 0x3 mask
                // that executeBindings checks, so every view is refreshed.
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
        // Only the giftItem id is accepted; any other id returns false, which tells the caller
        // that this layout does not use it.
        if (BR.giftItem == variableId) {
            setGiftItem((jce.southpole.GiftItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGiftItem(@Nullable jce.southpole.GiftItem GiftItem) {
        this.mGiftItem = GiftItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, and requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.giftItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftItemIconUrl = null;
        float viewEnableImageViewFloat = 0f;
        int giftItemGiftStatus = 0;
        jce.southpole.GiftItem giftItem = mGiftItem;
        java.lang.String JavaLangStringGiftItemFormattedName = null;
        android.graphics.drawable.Drawable viewEnableImageViewInt0 = null;
        int viewEnableBoundViewViewGoneViewVISIBLE = 0;
        boolean giftItemGiftStatusInt0 = false;
        boolean giftItemInlineBoolean = false;
        boolean safeUnboxViewEnableImageViewInt0 = false;

        // Mask 0x3 means the item changed or all bindings were invalidated; either way, every
        // value is recomputed from the current item.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read giftItem.iconUrl
                    giftItemIconUrl = (giftItem != null) ? giftItem.iconUrl : null;
                    // read giftItem.giftStatus
                    giftItemGiftStatus = (giftItem != null) ? giftItem.giftStatus : 0;


                    // read com.tencent.southpole.common.model.vo.welfare.jce.ext.Welfare.getGiftItemFormattedName(giftItem)
                    JavaLangStringGiftItemFormattedName = com.tencent.southpole.common.model.vo.welfare.jce.ext.Welfare.getGiftItemFormattedName(giftItem);
                if((dirtyFlags & 0x3L) != 0) {
                    // A non-null item makes the root VISIBLE. A null item gives GONE, a null
                    // iconUrl and a giftStatus of 0.
                    if(giftItem != null) {
                        // inline bindingAdapterIntTrue
                        giftItemInlineBoolean = true;
                    }
                    else {
                        // inline bindingAdapterIntFalse
                        giftItemInlineBoolean = false;
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(giftItemInlineBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                        // inline bindingAdapterViewBooleanVISIBLEViewBooleanGONE
                        viewEnableBoundViewViewGoneViewVISIBLE = (giftItemInlineBoolean) ? View.VISIBLE : View.GONE;
                }


                // read giftItem.giftStatus == 0
                safeUnboxViewEnableImageViewInt0 = (giftItemGiftStatus) == (0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(safeUnboxViewEnableImageViewInt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read giftItem.giftStatus != 0
                giftItemGiftStatusInt0 = (giftItemGiftStatus) != (0);


                // read giftItem.giftStatus == 0 ? 1f : 0.1f
                viewEnableImageViewFloat = ViewDataBinding.safeUnbox(safeUnboxViewEnableImageViewInt0)?(1f):(0.1f);

        }
        // Example: with giftStatus 0 the icon alpha is 1f and isVisible gets false for
        // mboundView2; with giftStatus 3 the alpha is 0.1f and isVisible gets true.
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists only from API 11, so older platforms skip the dimming but still
            // load the image.
            if (getBuildSdkInt() >= 11) {
                this.imageView.setAlpha(viewEnableImageViewFloat);
            }
            // Passes the icon URL, null for both drawable arguments and false for both boolean
            // flags.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.imageView, giftItemIconUrl, viewEnableImageViewInt0, viewEnableImageViewInt0, ViewDataBinding.safeUnbox(false), ViewDataBinding.safeUnbox(false));
            this.mboundView0.setVisibility(viewEnableBoundViewViewGoneViewVISIBLE);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.mboundView2, giftItemGiftStatusInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, JavaLangStringGiftItemFormattedName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): giftItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
