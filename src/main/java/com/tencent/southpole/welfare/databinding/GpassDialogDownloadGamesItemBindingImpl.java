/*
 * Copies a GameInfo's iconUrl and name into the row's icon and title, and configures the download
 * button. Dirty bit 0x1 means the item changed and 0x2 means a full invalidate. executeBindings
 * reads the item fields when either bit is set, but runs the button setup only on 0x2, which
 * covers the first bind and each invalidateAll, not a plain setItem. The mask is swapped out under
 * the object lock, so setter calls are folded into the next pass.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class GpassDialogDownloadGamesItemBindingImpl extends GpassDialogDownloadGamesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view here other than the root is reached through a binding-expression
        // tag, so no id table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GpassDialogDownloadGamesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root in 0, icon in 1, title in 2, download button in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GpassDialogDownloadGamesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order (button, icon, title), which differs
        // from index order. A mix-up would throw ClassCastException or wire the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each bound view's locating tag after lookup, so no binding marker stays on the
        // views.
        this.btnDownloadGame.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x2 pending, so the first pass configures the button and passes a
        // null url and name while no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with 0x2, which also triggers the button step that bit 0x1 alone
            // skips.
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
        // Only the item id is handled; other ids return false. A value that is not a GameInfo
        // fails the cast.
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
        // There is no equality check, so setting the same item again still marks it dirty and
        // rebinds.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Snapshots and resets the mask together, so a setItem arriving mid-pass sets a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jce.southpole.GameInfo item = mItem;
        java.lang.String itemIconUrl = null;
        java.lang.String itemName = null;

        // With a null item both strings stay null, so the adapters below receive nulls rather than
        // a previous item's values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.iconUrl;
                    // read item.name
                    itemName = item.name;
                }
        }
        // Checks bit 0x2 only. For example, a pass with mask 0x1 after setItem skips this call,
        // while a pass with mask 0x2 runs it.
        if ((dirtyFlags & 0x2L) != 0) {
            com.tencent.southpole.welfare.GPassBindingAdaptersKt.loadImage(this.btnDownloadGame, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The corner radius is read from the gpass_radius_14 dimension in pixels on every
            // pass. No placeholder drawable is supplied.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadRoundIcon(this.icon, itemIconUrl, (android.graphics.drawable.Drawable) null, this.icon.getResources().getDimension(R.dimen.gpass_radius_14));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
