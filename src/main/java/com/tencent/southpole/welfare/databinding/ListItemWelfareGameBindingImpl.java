/*
 * Binds one GameInfo to the game row: the title with an optional gpass icon, an HTML detail line
 * with the gift count, a description line, and the image's content description. State lives in
 * mDirtyFlags, guarded by this object's lock. setItem and invalidateAll set bits and call
 * requestRebind. executeBindings later copies and clears the bits and writes the views. Bit 0x1
 * means the item changed and 0x2 means a full refresh. Bits 0x4 to 0x20 are set only inside one
 * binding pass to record which branch was taken.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class ListItemWelfareGameBindingImpl extends ListItemWelfareGameBinding {

    /**
     * No included sub-layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are views found by id rather than by binding tag; slots 0 to 4 are the tagged
     * views that binding expressions write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 5);
        sViewsWithIds.put(R.id.download_button, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemWelfareGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total (0 to 6), matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemWelfareGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags now that each view is resolved, so they do not remain on recycled
        // views.
        this.detail.setTag(null);
        this.detail2.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills every view even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending 0x1 is dropped, but the 0x3 mask used by
                // executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; this binding has no child bindings to consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; another id returns false. A value that is not a GameInfo fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((jce.southpole.GameInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jce.southpole.GameInfo Item) {
        // The field is written before the lock is taken, so executeBindings reads mItem separately
        // from the flag snapshot.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem arriving during binding sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jce.southpole.GameInfo item = mItem;
        int itemGiftNum = 0;
        java.lang.String itemDetailAndroidStringTotalGiftCountDescItemGiftNum = null;
        boolean itemGiftNumInt0Integer0 = false;
        java.lang.String itemName = null;
        boolean itemIsGpass = false;
        android.text.Spanned detailText = null;
        android.graphics.drawable.Drawable titleGpassDrawable = null;
        java.lang.String itemDesc = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the defaults stay: gift count 0, null texts, gpass false, so detail
            // shows received_all and title gets no icon.
            if (item != null) {
                // read item.giftNum
                itemGiftNum = item.giftNum;
                // read item.name
                itemName = item.name;
                // read item.desc
                itemDesc = item.desc;
                // read item.isGpass
                itemIsGpass = item.isGpass;
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemIsGpass) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                // read (item.giftNum) > (0)
                itemGiftNumInt0Integer0 = (itemGiftNum) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemGiftNumInt0Integer0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if (itemIsGpass) {
                titleGpassDrawable = AppCompatResources.getDrawable(title.getContext(), R.drawable.img_tag_gpass);
            }
        }
        // The format string is resolved only when gifts remain, e.g. html_total_gift_count_desc
        // formatted with 3.
        if ((dirtyFlags & 0x20L) != 0) {
                    // read detail.getResources().getString(R.string.html_total_gift_count_desc, itemGiftNum)
                    itemDetailAndroidStringTotalGiftCountDescItemGiftNum = detail.getResources().getString(R.string.html_total_gift_count_desc, itemGiftNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // gift count text while gifts remain, otherwise the "received all" text
                detailText = android.text.Html.fromHtml(itemGiftNumInt0Integer0 ? itemDetailAndroidStringTotalGiftCountDescItemGiftNum : detail.getResources().getString(R.string.received_all), android.text.Html.FROM_HTML_MODE_COMPACT);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, detailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail2, itemDesc);
            // A null drawable when not gpass clears the icon left from an earlier item on a reused
            // row.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.title, titleGpassDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
            // Content description is set on API level 4 and above, reusing the game name.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(itemName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
