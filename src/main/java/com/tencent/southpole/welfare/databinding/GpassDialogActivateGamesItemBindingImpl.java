/*
 * Fills one game row from a GameInfo by reading iconUrl and name from mItem in executeBindings.
 * The icon goes to a rounded image loader for the ImageView, and the name goes to the TextView.
 * setItem, called directly or through setVariable with BR.item, stores the item, sets dirty bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. Either bit falls inside the mask
 * 0x3, so any pending change rewrites both views together. A null item leaves both values null, so
 * the loader and the text both receive null.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;

/**
 * Binding for gpass_dialog_activate_games_item: the icon (binding_1) loads item.iconUrl with
 * rounded corners and the text (binding_2) shows item.name.
 */
public class GpassDialogActivateGamesItemBindingImpl extends GpassDialogActivateGamesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: none of the three slots is kept only for its id, and no layout is
        // included.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public GpassDialogActivateGamesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root FrameLayout at 0, the ImageView at 1 and the TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GpassDialogActivateGamesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; it is separate from the item bit, but both
                // fall inside the 0x3 mask that executeBindings tests.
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
        // setVariable(BR.item, info) goes through setItem and returns true; any other id changes
        // nothing and returns false.
        if (BR.item == variableId) {
            // For the item id, a value that is not a GameInfo makes this cast throw
            // ClassCastException.
            setItem((jce.southpole.GameInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable jce.southpole.GameInfo Item) {
        // The value is stored before the flag is set, so the pass that the flag triggers reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change first; requestRebind then schedules
        // executeBindings rather than running it right away.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setItem that arrives after
            // this point sets the bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so both views in this pass use the same item.
        jce.southpole.GameInfo item = mItem;
        java.lang.String itemIconUrl = null;
        java.lang.String itemName = null;

        // Example: after setItem, dirtyFlags is 0x1 and 0x1 & 0x3 = 1; after invalidateAll, it is
        // 0x2 and 0x2 & 0x3 = 2. Both are nonzero, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.iconUrl;
                    // read item.name
                    itemName = item.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The corner radius comes from the gpass_radius_14 dimension, which getDimension
            // returns in pixels; the drawable argument is null.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadRoundIcon(this.mboundView1, itemIconUrl, (android.graphics.drawable.Drawable) null, this.mboundView1.getResources().getDimension(com.tencent.southpole.welfare.R.dimen.gpass_radius_14));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
