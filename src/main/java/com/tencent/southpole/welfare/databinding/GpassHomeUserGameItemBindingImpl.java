/*
 * Shows one of the user's games as a rounded icon, reading the URL through two levels: game, then
 * game.gameInfo, then iconUrl. setGame, called directly or through setVariable with BR.game,
 * stores the game, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. Either bit
 * matches the mask 0x3 in executeBindings, which then sends the URL to loadRoundIcon. A null at
 * either level leaves the URL null, and the loader receives null.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;

/**
 * Binding for gpass_home_user_game_item: the icon (binding_1) loads game.gameInfo.iconUrl with
 * rounded corners.
 */
public class GpassHomeUserGameItemBindingImpl extends GpassHomeUserGameItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No slot is kept only for its id, and no layout is included.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public GpassHomeUserGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the ImageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GpassHomeUserGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; it is distinct from the game bit, but both fall
                // inside the 0x3 mask.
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
        // For BR.game the value goes through setGame and the method returns true; any other id
        // returns false and changes nothing.
        if (BR.game == variableId) {
            // For the game id, a value that is not a GPassGameInfo makes this cast throw
            // ClassCastException.
            setGame((jce.southpole.GPassGameInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGame(@Nullable jce.southpole.GPassGameInfo Game) {
        // The value is stored before the flag is set, so the scheduled pass reads the new game.
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first; requestRebind then schedules executeBindings rather than
        // running it now.
        notifyPropertyChanged(BR.game);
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
            // Copy and clear under the lock, so a setGame that arrives later sets the bit again
            // and is not lost.
            mDirtyFlags = 0;
        }
        jce.southpole.GPassGameInfo game = mGame;
        jce.southpole.GameInfo gameGameInfo = null;
        java.lang.String gameGameInfoIconUrl = null;

        // Example: after setGame, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the chain is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (game != null) {
                    // read game.gameInfo
                    gameGameInfo = game.gameInfo;
                }
                // Checked on its own, because gameGameInfo stays null both when game is null and
                // when game.gameInfo is null; either way the URL remains null.
                if (gameGameInfo != null) {
                    // read game.gameInfo.iconUrl
                    gameGameInfoIconUrl = gameGameInfo.iconUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The corner radius comes from the gpass_radius_14 dimension in pixels; the drawable
            // argument is null.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadRoundIcon(this.mboundView1, gameGameInfoIconUrl, (android.graphics.drawable.Drawable) null, this.mboundView1.getResources().getDimension(com.tencent.southpole.welfare.R.dimen.gpass_radius_14));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
