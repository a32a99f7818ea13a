/*
 * Binds one GameWelfareRecord to a history header. The record's game supplies the name text, an
 * optional tag drawable shown to the right of the name, and an icon URL loaded through
 * GlideBindingAdapterKt.loadImage. setItem and invalidateAll mark bits in mDirtyFlags and request
 * a rebind. executeBindings clears those bits under the lock and, when bit 0x1 or 0x2 is set,
 * walks from the item to its game, tolerating null at either step. The download button is only
 * located, never bound here.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class ListItemWelfareHistoryHeaderBindingImpl extends ListItemWelfareHistoryHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The download button has an id but no binding expression, so it is located by id into
        // slot 3.
        sViewsWithIds.put(R.id.download_button, 3);
    }

    /**
     * Holds the root view here because the base class has no field for slot 0.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ListItemWelfareHistoryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the icon, the name and the download button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemWelfareHistoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[1]);
        this.gameName.setTag(null);
        this.icon.setTag(null);
        // Taken from slot 0 after super, since the base constructor does not receive it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues a full bind at once, so an unbound row shows no name, no tag drawable and a null
        // icon URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the single full-rebind bit, which the 0x3 mask
            // covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type for item fails on the cast.
        if (BR.item == variableId) {
            setItem((jce.southpole.GameWelfareRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable jce.southpole.GameWelfareRecord Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Several calls before the pass runs lead to one bind that uses the latest record.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps bits set during the pass for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGameName = null;
        java.lang.String itemGameIconUrl = null;
        boolean itemIsGpass = false;
        jce.southpole.GameWelfareRecord Item = mItem;
        android.graphics.drawable.Drawable viewIsGpassGameNameGetContextDrawableImgTagGpassNull = null;
        jce.southpole.GameInfo itemGame = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null item or a null game leaves the name and URL null and isGpass false.
            if (Item != null) {
                // read item.game
                itemGame = Item.game;
            }


            if (itemGame != null) {
                // read item.game.name
                itemGameName = itemGame.name;
                // read item.game.isGpass
                itemIsGpass = itemGame.isGpass;
                // read item.game.iconUrl
                itemGameIconUrl = itemGame.iconUrl;
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 marks a true isGpass and 0x4 a false one; these bits only record the branch
                // taken.
                if(itemIsGpass) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read item.game.isGpass ? @drawable/img_tag_gpass : null
            viewIsGpassGameNameGetContextDrawableImgTagGpassNull = itemIsGpass ? androidx.appcompat.content.res.AppCompatResources.getDrawable(gameName.getContext(), R.drawable.img_tag_gpass) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable is set before the text, and both come from the same game object.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.gameName, viewIsGpassGameNameGetContextDrawableImgTagGpassNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemGameName);
            // The two null drawables and the two booleans are the same fixed values for every
            // record; only the URL varies.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.icon, itemGameIconUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, false, true);
        }
    }
}
