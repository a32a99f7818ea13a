/*
 * Binds one game search result row from a GameInfo item: the name goes into the title and the
 * image's content description, the desc goes into the second text, and a drawable sits to the
 * right of the title when isGpass is true. setItem and invalidateAll set bits in mDirtyFlags under
 * the instance lock and ask for a rebind. executeBindings later takes and clears those bits and
 * writes the values into the four views that mapBindings found. Bit 0x1 marks a new item and 0x2 a
 * full refresh.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class ListItemWelfareGameSearchResultBindingImpl extends ListItemWelfareGameSearchResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Finds the row's four tagged views under root and hands them to the private constructor; with
     * no ids table, each view is located by its binding tag alone.
     */
    public ListItemWelfareGameSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemWelfareGameSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags once the views are held, and invalidateAll then queues the first
        // bind.
        this.contentView.setTag(null);
        this.detail2.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any earlier bits with the full-refresh bit; nothing is lost, because
     * executeBindings treats 0x1 and 0x2 alike.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only BR.item and returns false for any other id, so a caller can tell the variable
     * is not part of this layout; a value that is not a GameInfo fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((jce.southpole.GameInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before raising bit 0x1, so the pass that later reads mItem sees the new
     * value; observers of BR.item are notified before the rebind is requested.
     */
    public void setItem(@Nullable jce.southpole.GameInfo Item) {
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
        // Reads and clears the flags in one locked step, so a setItem arriving during binding sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        String itemDesc = null;
        boolean itemIsGpass = false;
        jce.southpole.GameInfo item = mItem;
        android.graphics.drawable.Drawable jceSouthpoleCommonBindingsImgTagGpassAndroidGraphicsDrawableDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves name and desc null and isGpass false, so both texts are
                // cleared and the title loses its drawable.
                if (item != null) {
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


                // read itemIsGpass ? @drawable/img_tag_gpass : null
                jceSouthpoleCommonBindingsImgTagGpassAndroidGraphicsDrawableDrawable = itemIsGpass ? AppCompatResources.getDrawable(title.getContext(), R.drawable.img_tag_gpass) : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail2, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.title, jceSouthpoleCommonBindingsImgTagGpassAndroidGraphicsDrawableDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);

            // Content descriptions need API level 4 or later; the image is described by the game
            // name.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(itemName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
