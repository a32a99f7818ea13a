/*
 * Carries out the surprise-tips binding. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits in one synchronized
 * step and updates only the views whose bits are set. The bits are 0x1 for surpriseInfo (title and
 * description), 0x2 for nickname, 0x4 for gamename, and 0x8 for a full refresh that also triggers
 * the loadImage call on the activate button. The constructor calls invalidateAll, so the first
 * pass writes every view.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

import jce.southpole.GPassGameZoneSurprise;

public class GpassGameZoneSurpriseTipsBindingImpl extends GpassGameZoneSurpriseTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The dialog image and close button have no binding expression, so they are found by id
        // and placed in slots 6 and 7, after the tagged views at 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gpass_game_zone_surprise_dialog, 6);
        sViewsWithIds.put(R.id.gpass_game_zone_surprise_dialog_close, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassGameZoneSurpriseTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root at 0, five bound views at 1 to 5, and the two id-only
        // views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GpassGameZoneSurpriseTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate the bound views, so each view tag is free
        // again; setRootTag then links the root to this binding.
        this.buttonActivate.setTag(null);
        this.gpassGameZoneSurpriseDialogDesc.setTag(null);
        this.gpassGameZoneSurpriseDialogGameName.setTag(null);
        this.gpassGameZoneSurpriseDialogTitle.setTag(null);
        this.gpassGameZoneSurpriseDialogUserNickname.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x8 alone is enough because every
                // test in executeBindings masks it in: 0x8 & 0x9, 0x8 & 0xc and 0x8 & 0xa are all
                // non-zero.
                mDirtyFlags = 0x8L;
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
        if (BR.surpriseInfo == variableId) {
            setSurpriseInfo((GPassGameZoneSurprise) variable);
        }
        else if (BR.nickname == variableId) {
            setNickname((java.lang.String) variable);
        }
        else if (BR.gamename == variableId) {
            setGamename((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSurpriseInfo(@Nullable GPassGameZoneSurprise surpriseInfo) {
        // The value is stored before the bit is set under the lock, so the pass that sees 0x1 also
        // reads the new value.
        this.mSurpriseInfo = surpriseInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.surpriseInfo);
        super.requestRebind();
    }
    public void setNickname(@Nullable java.lang.String nickname) {
        this.mNickname = nickname;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nickname);
        super.requestRebind();
    }
    public void setGamename(@Nullable java.lang.String gamename) {
        this.mGamename = gamename;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.gamename);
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
            // Copying and zeroing the flags together means a setter running during this pass sets
            // its bit afresh and gets a later pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GPassGameZoneSurprise surpriseInfo = mSurpriseInfo;
        java.lang.String nickname = mNickname;
        java.lang.String stringValueOfGamename1 = mGamename;
        java.lang.String surpriseInfoDialogTitle = null;
        java.lang.String surpriseInfoDialogDes = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null surpriseInfo leaves both strings null, which clears the title and
                // description text.
                if (surpriseInfo != null) {
                    // read surpriseInfo.dialogDes
                    surpriseInfoDialogDes = surpriseInfo.dialogDes;
                    // read surpriseInfo.dialogTitle
                    surpriseInfoDialogTitle = surpriseInfo.dialogTitle;
                }
        }

        // This mask contains no variable bit, so loadImage runs only after invalidateAll and not
        // when a setter changes a value.
        if ((dirtyFlags & 0x8L) != 0) {

            com.tencent.southpole.welfare.GPassBindingAdaptersKt.loadImage(this.buttonActivate, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gpassGameZoneSurpriseDialogDesc, surpriseInfoDialogDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gpassGameZoneSurpriseDialogTitle, surpriseInfoDialogTitle);
        }
        // 0xc is gamename (0x4) plus full refresh (0x8); the nickname test below uses 0xa, which
        // is 0x2 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gpassGameZoneSurpriseDialogGameName, stringValueOfGamename1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gpassGameZoneSurpriseDialogUserNickname, nickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): surpriseInfo
        flag 1 (0x2L): nickname
        flag 2 (0x4L): gamename
        flag 3 (0x8L): null
    flag mapping end*/
}
