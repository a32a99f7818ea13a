/*
 * Connects the card_40003 views declared in Card40003Binding to an OpenCallback so that taps on
 * six of them reach it: the subtitle, both gift names, the more text, the count and the more
 * image. The public constructor maps the root into 13 slots. The private one passes them on,
 * builds six click listeners and schedules a first pass with invalidateAll. invalidateAll,
 * setCallback and executeBindings share the mDirtyFlags bitmask under this object's lock, and
 * executeBindings sets the listeners when bit 0x2 is on. Each tap reaches
 * _internalCallbackOnClick, which calls onClick on the callback stored then.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

public class Card40003BindingImpl extends Card40003Binding implements com.tencent.southpole.appstore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The six views located by id and their slots: title 7, gift1 8, gift1List 9, gift2 10,
     * gift2List 11, moreContainer 12. Slots 0 to 6 are the seven views whose tags the constructor
     * clears. The containers and lists get no listener.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.gift1, 8);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.gift1_list, 9);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.gift2, 10);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.gift2_list, 11);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.more_container, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings fills 13 slots from root, one per view field of the parent, with no included
     * layouts since sIncludes is null.
     */
    public Card40003BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Card40003BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by slot: cardLayout 0, subtitle 1, gift1Name 2, gift2Name 3, more 4, count 5,
        // moreImg 6. Passing zero local fields means nothing observable is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags read during mapping on slots 0 to 6; setRootTag then links the root to
        // this binding.
        this.cardLayout.setTag(null);
        this.count.setTag(null);
        this.gift1Name.setTag(null);
        this.gift2Name.setTag(null);
        this.more.setTag(null);
        this.moreImg.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 4);
        // The number is the sourceId passed back to _internalCallbackOnClick. Per executeBindings,
        // 1 is subtitle, 2 gift1Name, 3 gift2Name, 4 more, 5 count and 6 moreImg.
        mCallback17 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 6);
        // Runs last so that the pass it schedules finds all six listeners built.
        invalidateAll();
    }

    /**
     * Writes exactly 0x2, discarding a pending 0x1 bit. executeBindings reacts to 0x2 only, so
     * nothing is missed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, the 0x1 callback bit included, even though that bit alone changes
     * no view.
     */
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
     * Ids other than 9 store nothing and return false. A value for 9 that is not an OpenCallback
     * fails with ClassCastException at the cast.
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
     * Null is allowed and turns every tap into a no-op. Because listeners look up mCallback on
     * each tap, a new callback works from the next tap with no listener reattached.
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
     * Copies and zeroes the flags in one locked step, so a setCallback during this pass sets its
     * bit anew for the following one. Example: 0x2 after construction attaches all six listeners;
     * 0x1 after a later setCallback attaches nothing.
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

            this.count.setOnClickListener(mCallback17);
            this.gift1Name.setOnClickListener(mCallback14);
            this.gift2Name.setOnClickListener(mCallback15);
            this.more.setOnClickListener(mCallback16);
            this.moreImg.setOnClickListener(mCallback18);
            this.subtitle.setOnClickListener(mCallback13);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The six cases behave the same, so which view was tapped does not matter. An unknown
        // sourceId does nothing, and the view argument is unused.
        switch(sourceId) {
            // mCallback is copied to a local once, so a setCallback(null) from another thread
            // between the null check and onClick cannot throw NullPointerException.
            case 1: {
                // localize variables for thread safety
                // callback
                com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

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
                boolean callbackJavaLangObjectNull = false;
                // callback
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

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
                boolean callbackJavaLangObjectNull = false;
                // callback
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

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
                boolean callbackJavaLangObjectNull = false;
                // callback
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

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
                boolean callbackJavaLangObjectNull = false;
                // callback
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    // callback.onClick()
                    callback.onClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // callback
                com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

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
