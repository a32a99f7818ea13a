/*
 * Copies a GPassGameInfoCard's name into the title and its desText into gameDesc. Calling
 * setGameInfo or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, reads the card once and writes both texts. The
 * banner, the dividers and the subtitle are located by id but get no bound values here.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class GpassGameSectionDescribleBindingImpl extends GpassGameSectionDescribleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here; the
        // constructor resets the tags of the root, the title and gameDesc after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_left, 3);
        sViewsWithIds.put(R.id.divider_right, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.game_desc_subtitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassGameSectionDescribleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6, matching the highest index read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GpassGameSectionDescribleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.southpole.widgets.banner.ConvenientBanner) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.tencent.southpole.common.ui.widget.textview.GradientTextView) bindings[1]
            );
        // The root, title and gameDesc views have their tags set back to null once the mapping
        // step has read them.
        this.gameDesc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs a first invalidate, so the first executeBindings writes the texts even while
        // gameInfo is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag field starts with all bits set; this replaces it with flag 1 (0x2)
                // alone. That bit still falls inside the 0x3 mask in executeBindings, so a full
                // invalidate rewrites both texts.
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
        if (BR.gameInfo == variableId) {
            setGameInfo((jce.southpole.GPassGameInfoCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the card before setting flag 0. executeBindings reads mGameInfo only after it takes
     * the flags, so any pass that consumes this flag sees the new card.
     */
    @Override
    public void setGameInfo(@Nullable jce.southpole.GPassGameInfoCard GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameInfo);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. Changes that arrive afterwards set fresh
        // bits and lead to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String gameInfoDesText = null;
        java.lang.String gameInfoName = null;
        // variable declarations
        jce.southpole.GPassGameInfoCard gameInfo = mGameInfo;

        // The 0x3 mask covers the gameInfo flag and the invalidate flag. Example: after
        // setGameInfo(null), dirtyFlags is 0x1, both strings stay null, and both TextViews are
        // given null text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (gameInfo != null) {
                // read gameInfo.desText
                gameInfoDesText = gameInfo.desText;
                // read gameInfo.name
                gameInfoName = gameInfo.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameDesc, gameInfoDesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, gameInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
