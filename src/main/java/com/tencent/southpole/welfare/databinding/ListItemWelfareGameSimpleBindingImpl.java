/*
 * Binds one simple game row from a GameInfo item. It fills the title and description texts, loads
 * an icon from iconUrl, puts a drawable right of the title when isGpass is true, and uses the name
 * as the icon's description. setItem and invalidateAll set bits in mDirtyFlags under the instance
 * lock and ask for a rebind; executeBindings takes and clears the bits and applies the values. Bit
 * 0x1 marks a new item and 0x2 a full refresh, and either one triggers the whole update.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt;
import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class ListItemWelfareGameSimpleBindingImpl extends ListItemWelfareGameSimpleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps content_view to slot 4 so mapBindings finds that view by id rather than by tag; the
     * tagged views use slots 0 to 3, giving five slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.content_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemWelfareGameSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemWelfareGameSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views have their tags cleared; contentView is found by id, so it is left
        // as is.
        this.detail2.setTag(null);
        this.image.setTag(null);
        // Keeps the root layout from slot 0 privately; the public contentView field comes from
        // slot 4 and is a separate view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces earlier bits with the full-refresh bit, which is enough because
                // executeBindings handles 0x1 and 0x2 the same way.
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
        // Only BR.item is accepted; other ids return false, and a value that is not a GameInfo
        // fails the cast.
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
     * Stores the item before raising bit 0x1, so the later pass reads the new value; observers of
     * BR.item hear of it before the rebind is requested.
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
        // Reads and clears the flags atomically, so a change made while views are updating sets
        // new bits and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        String itemDesc = null;
        boolean itemIsGpass = false;
        jce.southpole.GameInfo item = mItem;
        java.lang.String itemIconUrl = null;
        android.graphics.drawable.Drawable androidDrawableImgTagGpassTitleGetContextItemIsGpassAndroidGraphicsDrawableDrawableNullImageViewJavaLangStringIconUrlTitleItemIsGpassNullItemIsGpassNullAndroidDrawableImgTagGpassTitleGetContextItemIsGpassAndroidGraphicsDrawableDrawableNullNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: null texts, a null icon URL,
                // false for isGpass and no title drawable.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.desc
                    itemDesc = item.desc;
                    // read item.isGpass
                    itemIsGpass = item.isGpass;
                    // read item.iconUrl
                    itemIconUrl = item.iconUrl;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Records in the local flags which isGpass branch was taken: 0x8 for true, 0x4
                    // for false.
                    if(itemIsGpass) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read itemIsGpass ? @drawable/img_tag_gpass : null
                androidDrawableImgTagGpassTitleGetContextItemIsGpassAndroidGraphicsDrawableDrawableNullImageViewJavaLangStringIconUrlTitleItemIsGpassNullItemIsGpassNullAndroidDrawableImgTagGpassTitleGetContextItemIsGpassAndroidGraphicsDrawableDrawableNullNull = itemIsGpass ? AppCompatResources.getDrawable(title.getContext(), R.drawable.img_tag_gpass) : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail2, itemDesc);
            // The icon URL is null whenever the item is null; the other arguments are always the
            // same.
            GlideBindingAdapterKt.loadImage(this.image, itemIconUrl, null, null, false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.title, androidDrawableImgTagGpassTitleGetContextItemIsGpassAndroidGraphicsDrawableDrawableNullImageViewJavaLangStringIconUrlTitleItemIsGpassNullItemIsGpassNullAndroidDrawableImgTagGpassTitleGetContextItemIsGpassAndroidGraphicsDrawableDrawableNullNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);

            // Content descriptions need API level 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(itemName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
