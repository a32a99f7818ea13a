/*
 * Wires the card_40002 views declared in Card40002Binding to an OpenCallback so that taps on five
 * of them reach it. The public constructor maps the views from the root into 8 slots. The private
 * one passes them to the parent, builds five click listeners and calls invalidateAll. The
 * mDirtyFlags bitmask, guarded by this object's lock, links invalidateAll, setCallback and
 * executeBindings, and executeBindings sets the listeners when bit 0x2 is on. A tap then reaches
 * _internalCallbackOnClick, which calls onClick on the callback stored at that moment.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

public class Card40002BindingImpl extends Card40002Binding implements com.tencent.southpole.appstore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by id to their array slots, title to 6 and recycleView to 7. Slots
     * 0 to 5 hold the views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.recycle_view, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public Card40002BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Card40002BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the Card40002Binding constructor, so the slots give cardLayout 0,
        // subtitle 1, getGift 2, more 3, count 4, moreImg 5, title 6 and recycleView 7. A layout
        // change that shifts slots breaks these casts.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.cardLayout.setTag(null);
        this.count.setTag(null);
        this.getGift.setTag(null);
        this.more.setTag(null);
        this.moreImg.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 5);
        // The number is the sourceId passed back to _internalCallbackOnClick. By the assignments
        // in executeBindings, 1 is subtitle, 2 getGift, 3 more, 4 count and 5 moreImg.
        mCallback5 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 2);
        // Called after the listeners exist, because the pass it schedules is what attaches them.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, discarding a pending 0x1 bit. This is harmless, since
     * executeBindings acts on 0x2 only.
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
     * Only id 9 is accepted; for any other id nothing is stored and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "callback" variable
        if (9 == variableId) {
            setCallback((com.tencent.southpole.appstore.callback.OpenCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which turns taps into no-ops. Listeners fetch mCallback at tap time, so the
     * new value applies from the next tap. The 0x1 bit changes no view in executeBindings.
     */
    public void setCallback(@Nullable com.tencent.southpole.appstore.callback.OpenCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means a change made during this pass raises its
     * bit again for the next one. Example: flags 0x2 after construction attach all five listeners;
     * flags 0x1 after a later setCallback attach none.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;
        if ((dirtyFlags & 0x2L) != 0) {

            this.count.setOnClickListener(mCallback6);
            this.getGift.setOnClickListener(mCallback4);
            this.more.setOnClickListener(mCallback5);
            this.moreImg.setOnClickListener(mCallback7);
            this.subtitle.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The five cases are alike. An unknown sourceId does nothing, and the tapped view is
        // ignored.
        boolean callbackArg_0_ = false;
        switch(sourceId) {
            // Reading mCallback once into a local keeps a concurrent setCallback(null) between the
            // check and the call from causing a NullPointerException.
            case 1: {
                // localize variables for thread safety
                // callback
                com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;
                // callback != null
                callbackArg_0_ = (callback != null);
                if (callbackArg_0_) {

                    // callback.onClick()
                    callback.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback
                com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;
                // callback != null
                callbackArg_0_ = (callback != null);
                if (callbackArg_0_) {

                    // callback.onClick()
                    callback.onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback
                com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;
                // callback != null
                callbackArg_0_ = (callback != null);
                if (callbackArg_0_) {

                    // callback.onClick()
                    callback.onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // callback
                com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;
                // callback != null
                callbackArg_0_ = (callback != null);
                if (callbackArg_0_) {

                    // callback.onClick()
                    callback.onClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // callback
                com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;
                // callback != null
                callbackArg_0_ = (callback != null);
                if (callbackArg_0_) {

                    // callback.onClick()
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
