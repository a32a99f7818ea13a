/*
 * Binds the screeshot layout: the app description goes into both the short and long text views,
 * and isExpand chooses which container is visible. FlagItem's no-ads and no-viruses flags show the
 * adv, viruses and guarantee marks. Each setter stores its value, ORs in its dirty bit, notifies
 * and requests a rebind. executeBindings snapshots and clears the bits under a lock and updates
 * only the views whose mask matches. The expand and shrink views click through generated listeners
 * with ids 1 and 2 into _internalCallbackOnClick, which reads mCallback at click time.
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
 * Binding for screeshot: the description shows short or long by isExpand, the expand and shrink
 * arrows call the callback, and the no-ads / virus-free marks follow flagItem.
 */
public class ScreeshotBindingImpl extends ScreeshotBinding implements com.tencent.southpole.appstore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow the parent constructor's argument order; slot 0 is the FrameLayout
        // root.
        sViewsWithIds.put(R.id.adv, 1);
        sViewsWithIds.put(R.id.expand, 2);
        sViewsWithIds.put(R.id.guarantee, 3);
        sViewsWithIds.put(R.id.long_content, 4);
        sViewsWithIds.put(R.id.long_text, 5);
        sViewsWithIds.put(R.id.screenshot, 6);
        sViewsWithIds.put(R.id.short_content, 7);
        sViewsWithIds.put(R.id.short_text, 8);
        sViewsWithIds.put(R.id.shrink, 9);
        sViewsWithIds.put(R.id.viruses, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ScreeshotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScreeshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 1);
        // Both listeners are created before invalidateAll requests the first pass that attaches
        // them to expand and shrink.
        mCallback2 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet a full rebind follows because every mask in
                // executeBindings includes 0x10. For instance, 0x10 & 0x11 is nonzero, so the
                // description text is applied even when only invalidateAll ran.
                mDirtyFlags = 0x10L;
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
        if (BR.appDetail == variableId) {
            // The value must be a SouthAppDetail or null; any other type fails the cast.
            setAppDetail((jce.southpole.SouthAppDetail) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.tencent.southpole.appstore.callback.ExpandClickCallback) variable);
        }
        else if (BR.isExpand == variableId) {
            // The cast unboxes, so a null value for isExpand throws NullPointerException.
            setIsExpand((boolean) variable);
        }
        else if (BR.flagItem == variableId) {
            setFlagItem((com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem) variable);
        }
        else {
            // Unknown ids return false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppDetail(@Nullable jce.southpole.SouthAppDetail AppDetail) {
        this.mAppDetail = AppDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appDetail);
        super.requestRebind();
    }

    public void setCallback(@Nullable com.tencent.southpole.appstore.callback.ExpandClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings. The callback needs no view update because
            // _internalCallbackOnClick reads mCallback when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    public void setIsExpand(boolean IsExpand) {
        this.mIsExpand = IsExpand;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isExpand);
        // Example: setIsExpand(true) alone leaves flags at 0x4. Since 0x4 & 0x14 is nonzero, the
        // visibilities update; 0x4 & 0x11 and 0x4 & 0x10 are zero, so the text and listeners are
        // left as they were.
        super.requestRebind();
    }

    public void setFlagItem(@Nullable com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem FlagItem) {
        this.mFlagItem = FlagItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.flagItem);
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
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // bit that the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jce.southpole.SouthAppDetail appDetail = mAppDetail;
        boolean isExpand = mIsExpand;
        com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem flagItem = mFlagItem;
        java.lang.String appDetailDescription = null;
        boolean notIsExpand = false;
        boolean flagItemIsNoAdv = false;
        boolean flagItemIsNoViruses = false;
        boolean hasAnyFlag = false;

        if ((dirtyFlags & 0x11L) != 0) {
                // A null appDetail leaves appDetailDescription null, which is then written to both
                // text views.
                if (appDetail != null) {
                    // read appDetail.description
                    appDetailDescription = appDetail.description;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // !isExpand
                notIsExpand = !isExpand;
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // a null flagItem hides all three marks
                if (flagItem != null) {
                    // read flagItem.isNoAdv
                    flagItemIsNoAdv = flagItem.isNoAdv;
                    // read flagItem.isNoViruses
                    flagItemIsNoViruses = flagItem.isNoViruses;
                }
                // guarantee shows when either flag is true; for example, isNoAdv true and
                // isNoViruses false shows adv and guarantee and hides viruses.
                hasAnyFlag = flagItemIsNoAdv || flagItemIsNoViruses;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longText, appDetailDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortText, appDetailDescription);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // longContent follows isExpand and shortContent follows its negation, so the two
            // containers always receive opposite values.
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.longContent, isExpand);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.shortContent, notIsExpand);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.adv, flagItemIsNoAdv);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.guarantee, hasAnyFlag);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.viruses, flagItemIsNoViruses);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full rebind (bit 0x10), since mCallback1 and
            // mCallback2 never change after construction.
            this.expand.setOnClickListener(mCallback1);
            this.shrink.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Both ids call the same no-argument onClick, so the callback cannot tell from
                // this call whether expand or shrink was tapped. With a null callback the click
                // does nothing.
                com.tencent.southpole.appstore.callback.ExpandClickCallback callback = mCallback;
                if (callback != null) {
                    callback.onClick();
                }
                break;
            }
            case 2: {
                com.tencent.southpole.appstore.callback.ExpandClickCallback callback = mCallback;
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
        flag 0 (0x1L): appDetail
        flag 1 (0x2L): callback
        flag 2 (0x4L): isExpand
        flag 3 (0x8L): flagItem
        flag 4 (0x10L): null
    flag mapping end*/
}
