/*
 * Makes the card_40004 "more" text and arrow forward clicks to whatever OpenCallback is current.
 * setCallback and setVariable store the callback and set dirty bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings attaches the two click listeners only when 0x2 is present. Each
 * listener carries a source id, 1 or 2, and both arrive in _internalCallbackOnClick, which reads
 * mCallback at click time, so swapping callbacks never requires reattaching listeners.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.BR;
import com.tencent.southpole.appstore.R;

/**
 * Binding for card_40004; the "more" text and arrow both call the callback when clicked.
 */
public class Card40004BindingImpl extends Card40004Binding implements com.tencent.southpole.appstore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. This order must match the casts passed
        // to the base constructor.
        sViewsWithIds.put(R.id.card_layout, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.more_img, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public Card40004BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six ids above at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Card40004BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone. A pending 0x1 needs no work of its own, since
                // executeBindings only tests 0x2.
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
        // Only BR.callback is accepted. The value is cast, so an object that is not an
        // OpenCallback throws ClassCastException here.
        if (BR.callback == variableId) {
            setCallback((com.tencent.southpole.appstore.callback.OpenCallback) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.tencent.southpole.appstore.callback.OpenCallback Callback) {
        // The field is set before the flag and the rebind, so a click from then on already sees
        // the new callback.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers that callback changed. It then schedules
        // executeBindings, which finds only 0x1 and changes nothing on screen.
        notifyPropertyChanged(BR.callback);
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
            mDirtyFlags = 0;
        }
        // listeners are set once per full invalidate; each click reads mCallback when it happens
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after construction the flags are 0x2, so this pass runs. After a later
            // setCallback they are 0x1, and 0x1 & 0x2 is 0, so the listeners stay as they are.
            this.more.setOnClickListener(mCallback1);
            this.moreImg.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids do the same thing; a sourceId other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;
                // a click with no callback set is ignored
                if (callback != null) {
                    callback.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;
                // a click with no callback set is ignored
                if (callback != null) {
                    callback.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
