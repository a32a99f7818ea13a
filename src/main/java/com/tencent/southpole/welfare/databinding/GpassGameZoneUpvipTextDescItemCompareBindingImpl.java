/*
 * Writes an UpVipTextCompPrivilege into the item-compare views. desc and compareDesc go to the two
 * TextViews, and privilegeDesc plus a start drawable go to the DrawableCenterButton. setItem
 * stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets the full-refresh
 * bit 0x2. executeBindings takes and clears both bits under the object lock and, when either is
 * present, rewrites all four view properties. The drawable is fetched through AppCompatResources
 * using the button's own context.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

import jce.southpole.UpVipTextCompPrivilege;

public class GpassGameZoneUpvipTextDescItemCompareBindingImpl extends GpassGameZoneUpvipTextDescItemCompareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; the root and the three bound children are all located by
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassGameZoneUpvipTextDescItemCompareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the bound views at 1 to 3, cast in that order by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GpassGameZoneUpvipTextDescItemCompareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.tencent.southpole.welfare.widget.DrawableCenterButton) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherPrivilegeCompareDesc1.setTag(null);
        this.otherPrivilegeCompareDesc2.setTag(null);
        this.otherPrivilegeCompareDesc3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. Any pending 0x1 is still covered, because
                // each view test in executeBindings uses 0x3.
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
        if (BR.item == variableId) {
            setItem((UpVipTextCompPrivilege) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable UpVipTextCompPrivilege Item) {
        // The field is written before bit 0x1 is raised under the lock, so the pass that consumes
        // the bit reads this item.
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
        // Snapshotting and then zeroing the flags lets a setItem made during this pass schedule a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpVipTextCompPrivilege item = mItem;
        java.lang.String itemPrivilegeDesc = null;
        java.lang.String itemDesc = null;
        // Defaults of false and null mean a null item yields empty texts and no start drawable.
        boolean itemShow = false;
        java.lang.String itemCompareDesc = null;
        // Holds the start drawable chosen for otherPrivilegeCompareDesc3 below.
        android.graphics.drawable.Drawable otherPrivilegeCompareDesc3AndroidDrawableDrawableItemShowViewBinderUtilGetDrawableOtherPrivilegeCompareDesc3ContextGetDrawableOtherPrivilegeCompareDesc3Item = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.privilegeDesc
                    itemPrivilegeDesc = item.privilegeDesc;
                    // read item.desc
                    itemDesc = item.desc;
                    // read item.show
                    itemShow = item.show;
                    // read item.compareDesc
                    itemCompareDesc = item.compareDesc;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the up arrow is only shown when item.show is set
                otherPrivilegeCompareDesc3AndroidDrawableDrawableItemShowViewBinderUtilGetDrawableOtherPrivilegeCompareDesc3ContextGetDrawableOtherPrivilegeCompareDesc3Item = ((itemShow) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(otherPrivilegeCompareDesc3.getContext(), R.drawable.gpass_game_zone_upvip_up_arrrow)) : (null));
        }
        // For example, setItem with show true sets 0x1, and 0x1 & 0x3 is non-zero, so all four
        // calls run and the button gets the arrow drawable and the privilegeDesc text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherPrivilegeCompareDesc1, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherPrivilegeCompareDesc2, itemCompareDesc);
            // Passing null when show is false removes any start drawable set by an earlier pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.otherPrivilegeCompareDesc3, otherPrivilegeCompareDesc3AndroidDrawableDrawableItemShowViewBinderUtilGetDrawableOtherPrivilegeCompareDesc3ContextGetDrawableOtherPrivilegeCompareDesc3Item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherPrivilegeCompareDesc3, itemPrivilegeDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
