/*
 * Links the level button of gpass_luxury_level_item to its two values through a dirty-flag mask.
 * Each setter stores its value, sets its own bit and asks for a rebind. executeBindings later
 * takes and clears the mask under the object lock and pushes only the values whose bit, or the all
 * bit from invalidateAll, is set. The constructor maps the views, keeps the root frame and calls
 * invalidateAll, so the first pass writes both values.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

/**
 * Binding for gpass_luxury_level_item: the level button shows luxuryLevel.level and is selected
 * while isSelected is true.
 */
public class GpassLuxuryLevelItemBindingImpl extends GpassLuxuryLevelItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only level_button needs an id entry; mapBindings stores it at index 1, where the
        // constructor reads it back, and index 0 is the root.
        sViewsWithIds.put(R.id.level_button, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GpassLuxuryLevelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of mapped views: the root frame and the level button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GpassLuxuryLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: neither value is observable, so nothing is registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag used for mapping is cleared from the root frame, and setRootTag then marks the
        // root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask rather than ORing into it, because the all bit alone
                // already makes executeBindings write both values.
                mDirtyFlags = 0x4L;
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
        if (BR.isSelected == variableId) {
            // The cast unboxes, so passing null for isSelected throws NullPointerException.
            setIsSelected((boolean) variable);
        }
        else if (BR.luxuryLevel == variableId) {
            setLuxuryLevel((jce.southpole.GPassGameZoneLuxuryLevel) variable);
        }
        else {
            // An unknown id is not an error; false tells the caller that this layout does not use
            // the variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the view does, because the view only changes in the
        // scheduled executeBindings.
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    public void setLuxuryLevel(@Nullable jce.southpole.GPassGameZoneLuxuryLevel LuxuryLevel) {
        this.mLuxuryLevel = LuxuryLevel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.luxuryLevel);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        jce.southpole.GPassGameZoneLuxuryLevel luxuryLevel = mLuxuryLevel;
        java.lang.String luxuryLevelLevel = null;

        // 0x6 is the luxuryLevel bit plus the all bit. A null luxuryLevel leaves the text null,
        // and the button then shows no text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (luxuryLevel != null) {
                    // read luxuryLevel.level
                    luxuryLevelLevel = luxuryLevel.level;
                }
        }
        // 0x5 is the isSelected bit plus the all bit. For example, after only setIsSelected(true)
        // the mask is 0x1: 0x1 & 0x5 is non-zero, so the selection changes, while 0x1 & 0x6 is 0,
        // so the text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            this.levelButton.setSelected(isSelected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelButton, luxuryLevelLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): luxuryLevel
        flag 2 (0x4L): null
    flag mapping end*/
}
