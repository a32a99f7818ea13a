/*
 * Keeps one Boolean, showSeeAllButton, applied to btnSeeAllGames in the download-games dialog. A
 * 64-bit dirty mask records what changed: setShowSeeAllButton sets bit 0x1, invalidateAll sets bit
 * 0x2, and each of them asks the runtime for a rebind. executeBindings later snapshots and clears
 * the mask under the object lock. If either bit is set, it unboxes the flag and hands it with the
 * button to a visibility binding adapter. Several setter calls before a frame therefore collapse
 * into one view update with the latest value.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class GpassDialogDownloadGamesBindingImpl extends GpassDialogDownloadGamesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id that has no binding expression to its slot in the bindings array. Slot
        // 0 (root) and slot 1 (btnSeeAllGames) are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.textView20, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GpassDialogDownloadGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree into 8 slots, which is the highest index used here (7) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GpassDialogDownloadGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's parameter order, not slot order:
        // btnSeeAllGames comes from slot 1 and title from slot 2. The 0 tells the base class there
        // are no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate these views, so no binding marker stays on them.
        this.btnSeeAllGames.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the adapter receives false (a null flag unboxed) even if the
        // setter is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any pending bits with 0x2 alone.
            // executeBindings tests the combined mask 0x3, so this acts like any other change.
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
        // Only the showSeeAllButton id is accepted; any other id returns false so the caller knows
        // the variable is not part of this layout. A value that is not a Boolean fails the cast.
        if (BR.showSeeAllButton == variableId) {
            setShowSeeAllButton((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSeeAllButton(@Nullable Boolean ShowSeeAllButton) {
        // The field is written before the lock is taken. The dirty bit set next makes the pending
        // rebind pick it up.
        this.mShowSeeAllButton = ShowSeeAllButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind schedules
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.showSeeAllButton);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the mask atomically, so a setter running at the same time sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showSeeAllButton = mShowSeeAllButton;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSeeAllButton = false;

        // safeUnbox turns a null Boolean into false, so a cleared flag is passed on as false
        // rather than throwing on unboxing.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(showSeeAllButton)
                androidxDatabindingViewDataBindingSafeUnboxShowSeeAllButton = androidx.databinding.ViewDataBinding.safeUnbox(showSeeAllButton);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.btnSeeAllGames, androidxDatabindingViewDataBindingSafeUnboxShowSeeAllButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showSeeAllButton
        flag 1 (0x2L): null
        flag mapping end*/
}
