/*
 * Binds one WelfareRecord to a gift history row. The package name, message, cdkey and cdkey
 * deadline go into text views, and the message and cdkey decide whether the description and the
 * cdkey block are shown. setItem and invalidateAll set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the object lock and, when bit 0x1 or 0x2
 * is present, reads the record and pushes every value to the views. The public constructor must
 * run mapBindings first, because that array supplies the views the superclass fields are cast
 * from.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class ListItemWelfareHistoryGiftBindingImpl extends ListItemWelfareHistoryGiftBinding {

    /**
     * No other layouts are included in this row, so there is nothing to map for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array; slots 6 to 8 come after the bound views, which sit at 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cdk_prefix, 6);
        sViewsWithIds.put(R.id.copy_button, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }

    /**
     * Bit set of pending work: 0x1 means the item changed and 0x2 means everything must be
     * rebound; bits from 0x4 up only record branch choices inside executeBindings. It starts at
     * -1, with every bit set, so a pass is pending before invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ListItemWelfareHistoryGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListItemWelfareHistoryGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; slot 0, the root
        // ConstraintLayout, is passed as content.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1],
                (android.view.View) bindings[8]);
        // Clears the tags that marked these views for mapBindings.
        this.cdkLayout.setTag(null);
        this.cdkText.setTag(null);
        this.content.setTag(null);
        this.expireText.setTag(null);
        this.giftDesc.setTag(null);
        this.giftName.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Queues a first full bind even if setItem is never called; views then get null text, and
        // both the description and the cdkey block are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR, so pending branch bits are dropped and only the
            // rebind-all bit remains; 0x2 lies inside the 0x3 mask, so every view is updated.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false so the caller knows it
        // was not taken. A non-WelfareRecord passed with the item id fails on the cast.
        if (BR.item == variableId) {
            setItem((jce.southpole.WelfareRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable jce.southpole.WelfareRecord Item) {
        // The field is written before the flag so the next bind pass sees the new record.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Several setItem calls before the pass runs collapse into one bind that uses the last
        // record.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so a field change never triggers
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so bits set by setItem during the pass
        // are kept for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemItemMsgIsNull = false;
        java.lang.String itemPackageName = null;
        java.lang.String itemItemMsg = null;
        boolean itemItemMsgIsEmpty = false;
        java.lang.String itemCdkeyDeadline = null;
        boolean itemCdkeyIsNotNull = false;
        jce.southpole.WelfareRecord Item = mItem;
        java.lang.String itemCdkey = null;
        boolean itemCdkeyLengthGreaterThan0 = false;
        int giftDescVisibility = 0;
        int cdkLayoutVisibility = 0;

        // Both bits lead to the same work: a new item or invalidateAll rebinds all six views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record, all four strings stay null.
            if (Item != null) {
                // read item.packageName
                itemPackageName = Item.packageName;
                // read item.itemMsg
                itemItemMsg = Item.itemMsg;
                // read item.cdkey
                itemCdkey = Item.cdkey;
                // read item.cdkeyDeadline
                itemCdkeyDeadline = Item.cdkeyDeadline;
            }

            itemItemMsgIsNull = itemItemMsg == null;
            itemCdkeyIsNotNull = itemCdkey != null;
            // 0x20 records a null message and 0x10 a non-null one; only 0x10 is read below, to
            // decide whether the length needs checking.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemItemMsgIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCdkeyIsNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Only a non-null message gets here; "" has length 0 and counts as empty, while "Gift" has
        // length 4 and does not.
        if ((dirtyFlags & 0x10L) != 0) {
            // read item.itemMsg.length() == 0
            itemItemMsgIsEmpty = (itemItemMsg != null ? itemItemMsg.length() : 0) == 0;
        }
        // A cdkey of "AB12" has length 4 > 0 and counts as present; "" gives 0 and does not.
        if ((dirtyFlags & 0x200L) != 0) {
            // read item.cdkey.length() > 0
            itemCdkeyLengthGreaterThan0 = (itemCdkey != null ? itemCdkey.length() : 0) > 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // a missing message counts as empty, a missing cdkey as not present
            if(itemItemMsgIsNull) {
                    // A null message is forced to empty, so the description is hidden.
                    itemItemMsgIsEmpty = true;
            }
            if(!itemCdkeyIsNotNull) {
                    itemCdkeyLengthGreaterThan0 = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemItemMsgIsEmpty ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemCdkeyLengthGreaterThan0 ? 0x80L : 0x40L;
            }
            // GONE hides an empty or null message and frees its space; the cdkey block is VISIBLE
            // only for a cdkey of at least one character.
            giftDescVisibility = itemItemMsgIsEmpty ? View.GONE : View.VISIBLE;
            cdkLayoutVisibility = itemCdkeyLengthGreaterThan0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cdkLayout.setVisibility(cdkLayoutVisibility);
            // The text views receive the raw strings, nulls included; the cdkey block's
            // visibility, not its text, decides whether an empty cdkey can be seen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cdkText, itemCdkey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireText, itemCdkeyDeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftDesc, itemItemMsg);
            this.giftDesc.setVisibility(giftDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftName, itemPackageName);
        }
    }
}
