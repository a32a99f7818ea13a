/*
 * Binds a gift item and a highlighted flag into a framed item layout. setHighlighted and
 * setGiftItem each set their own dirty bit, and executeBindings updates only the views that depend
 * on the changed value. The highlight picks the frame drawable on imageView14, while the item
 * supplies the icon URL for imageView7, the formatted name and the root visibility. The
 * invalidate-all bit falls in both masks, so the first pass after construction sets every view.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;

public class ItemGiftItemInFrameBindingImpl extends ItemGiftItemInFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all four bound views
        // through their tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGiftItemInFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGiftItemInFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slots 1 and 2 are the frame and icon images, and
        // slot 3 is the name text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView14.setTag(null);
        this.imageView7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, covered by both the 0x5 and the 0x6 masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Highlighted is checked first, then giftItem; an unknown id returns false and changes
        // nothing.
        if (BR.highlighted == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (BR.giftItem == variableId) {
            setGiftItem((jce.southpole.GiftItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            // Bit 0x1 alone only re-resolves the frame drawable and leaves the item views
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }
    public void setGiftItem(@Nullable jce.southpole.GiftItem GiftItem) {
        this.mGiftItem = GiftItem;
        synchronized(this) {
            // Bit 0x2 alone only refreshes the icon, the name and the root visibility, and leaves
            // the frame drawable untouched.
            mDirtyFlags |= 0x2L;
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
            // Taking and clearing the flags under the lock means a setter called mid-binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean highlighted = mHighlighted;
        java.lang.String giftItemIconUrl = null;
        android.graphics.drawable.Drawable JavaLangObjectNull = null;
        int viewReferenceViewHolderItemGiftItemInFrameGiftItemInFrameSelectedViewReferenceViewHolderItemGiftItemInFrameGiftItemInFrameNormal = 0;
        int giftItemInlineBoolean = 0;
        int giftItemInlineBooleanViewVISIBLEViewGONE = 0;
        jce.southpole.GiftItem giftItem = mGiftItem;
        android.graphics.drawable.Drawable highlightedViewImageViewAndroidDrawableImageView14JavaLangObjectDrawable = null;
        java.lang.String JavaLangStringGiftItemFormattedName = null;
        boolean safeUnboxHighlighted = false;

        // Runs when highlighted changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // read safeUnbox(highlighted)
                safeUnboxHighlighted = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxHighlighted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(highlighted) ? com.tencent.southpole.welfare.R.drawable.gift_item_bg_in_frame_selected : com.tencent.southpole.welfare.R.drawable.gift_item_bg_in_frame_normal
                viewReferenceViewHolderItemGiftItemInFrameGiftItemInFrameSelectedViewReferenceViewHolderItemGiftItemInFrameGiftItemInFrameNormal = ((safeUnboxHighlighted) ? (com.tencent.southpole.welfare.R.drawable.gift_item_bg_in_frame_selected) : (com.tencent.southpole.welfare.R.drawable.gift_item_bg_in_frame_normal));

                // read AppCompatResources.getDrawable(imageView14.getContext(), safeUnbox(highlighted) ? com.tencent.southpole.welfare.R.drawable.gift_item_bg_in_frame_selected : com.tencent.southpole.welfare.R.drawable.gift_item_bg_in_frame_normal)
                highlightedViewImageViewAndroidDrawableImageView14JavaLangObjectDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView14.getContext(), viewReferenceViewHolderItemGiftItemInFrameGiftItemInFrameSelectedViewReferenceViewHolderItemGiftItemInFrameGiftItemInFrameNormal);
        }
        // Runs when giftItem changed (0x2) or everything was invalidated. When only 0x1 is set,
        // the item values keep their defaults but are never written, because the writes below use
        // the same mask.
        if((dirtyFlags & 0x6L) != 0) {



                    // read giftItem.iconUrl
                    giftItemIconUrl = (giftItem != null) ? giftItem.iconUrl : null;


                    // read com.tencent.southpole.common.model.vo.welfare.jce.ext.Welfare.getGiftItemFormattedName(giftItem)
                    JavaLangStringGiftItemFormattedName = com.tencent.southpole.common.model.vo.welfare.jce.ext.Welfare.getGiftItemFormattedName(giftItem);
                if((dirtyFlags & 0x6L) != 0) {
                    // A null item makes the root GONE and passes a null URL; a non-null item makes
                    // the root VISIBLE.
                    if(giftItem != null) {
                        // inline bindingAdapterIntTrue
                        giftItemInlineBoolean = 1;
                    }
                    else {
                        // inline bindingAdapterIntFalse
                        giftItemInlineBoolean = 0;
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(giftItemInlineBoolean != 0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // inline bindingAdapterViewBooleanVISIBLEViewBooleanGONE
                        giftItemInlineBooleanViewVISIBLEViewGONE = (giftItemInlineBoolean != 0) ? View.VISIBLE : View.GONE;
                }
        }
        // Example: setHighlighted(true) leaves flags at 0x1, which passes this 0x5 check but fails
        // the 0x6 check, so only imageView14 gets the selected drawable and the icon is not
        // reloaded.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView14, highlightedViewImageViewAndroidDrawableImageView14JavaLangObjectDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the icon URL, null for both drawable arguments and false for both boolean
            // flags.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.imageView7, giftItemIconUrl, JavaLangObjectNull, JavaLangObjectNull, androidx.databinding.ViewDataBinding.safeUnbox(false), androidx.databinding.ViewDataBinding.safeUnbox(false));
            this.mboundView0.setVisibility(giftItemInlineBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, JavaLangStringGiftItemFormattedName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): highlighted
        flag 1 (0x2L): giftItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
