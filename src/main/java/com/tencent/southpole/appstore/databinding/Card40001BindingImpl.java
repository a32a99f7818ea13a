/*
 * Connects an inflated card view tree to an OpenCallback so that taps on five of its views reach
 * that callback. The constructors map the views out of the root, build five click listeners once
 * and schedule a first pass through invalidateAll. The mDirtyFlags bitmask is guarded by this
 * object's lock and shared by invalidateAll, setCallback and executeBindings. executeBindings
 * attaches the listeners when bit 0x2 is set. Each tap then lands in _internalCallbackOnClick,
 * which calls onClick on whatever callback is stored at that moment.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

public class Card40001BindingImpl extends Card40001Binding implements com.tencent.southpole.appstore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id, each with its slot in the array from mapBindings: title takes
     * slot 6 and the recycler view slot 7. Slots 0 to 5 hold the six views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.recycle_view, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public Card40001BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Card40001BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts decide which mapped slot goes to each constructor argument, so a layout change
        // that shifts slots breaks them. Zero local fields means no observable fields are watched,
        // which matches onFieldChange returning false.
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
        mCallback23 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 5);
        // The second argument is the sourceId handed back to _internalCallbackOnClick. With the
        // assignments in executeBindings, id 1 is the subtitle, 2 the gift button, 3 the more
        // text, 4 the count and 5 the more image.
        mCallback21 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than adding to them, which drops a pending 0x1 bit. Nothing is
     * lost, since executeBindings acts only on 0x2.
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
     * Any id other than 9 is not stored and gives false. A value for id 9 that is not an
     * OpenCallback fails at the cast with ClassCastException.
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
     * Null makes every tap a no-op. No listener is reattached: the listeners read mCallback when
     * tapped, so a new callback takes effect at the next tap, even before the scheduled rebind.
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
     * Takes and clears the flags in one locked step, so a setCallback that runs during this pass
     * sets its bit afresh for the next pass. Example: after construction the flags are 0x2, so all
     * five listeners are attached; a later setCallback leaves only 0x1, and the pass changes no
     * view.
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

            this.count.setOnClickListener(mCallback22);
            this.getGift.setOnClickListener(mCallback20);
            this.more.setOnClickListener(mCallback21);
            this.moreImg.setOnClickListener(mCallback23);
            this.subtitle.setOnClickListener(mCallback19);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 to 5 behave alike. Any other sourceId does nothing, and the tapped view is not
        // passed on.
        boolean callbackArg_0_ = false;
        switch(sourceId) {
            // mCallback is read once into a local, so a setCallback(null) from another thread
            // between the null check and the call cannot cause a NullPointerException.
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
