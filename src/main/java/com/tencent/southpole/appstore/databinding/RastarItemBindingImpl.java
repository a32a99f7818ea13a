/*
 * Binds a RatingInfo to the rastar item's score text, rating bar and count text, and routes clicks
 * on btnComment to an OpenCallback. Each setter stores its variable, sets that variable's dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits under the lock and
 * recomputes the three views when bit 0x1 or 0x4 is set. It attaches the click listener only on a
 * full invalidate (0x4). The callback is read at click time, so replacing it needs no view rebind.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;

public class RastarItemBindingImpl extends RastarItemBinding implements com.tencent.southpole.appstore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only commented and btn_comment_text are found by id, in slots 5 and 6. Slots 1–4 are
        // located by their view tags, which is why the constructor clears the tags on btnComment,
        // count, ratingBar and score.
        sViewsWithIds.put(R.id.commented, 5);
        sViewsWithIds.put(R.id.btn_comment_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;

    public RastarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RastarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.tencent.ratingbar.AndRatingBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnComment.setTag(null);
        this.count.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.score.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback11 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit. executeBindings tests both 0x5 and 0x4, so
                // this one bit refreshes the rating views and the listener together.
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
        // Ids 5 and 12 are the same ones the two setters pass to notifyPropertyChanged. Any other
        // id leaves both variables untouched and returns false.
        if (5 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast; null passes
            // through and clears the rating.
            setAppRating((jce.southpole.RatingInfo) variable);
        }
        else if (12 == variableId) {
            setCommentingCallback((com.tencent.southpole.appstore.callback.OpenCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppRating(@Nullable jce.southpole.RatingInfo AppRating) {
        this.mAppRating = AppRating;
        synchronized(this) {
            // Bit 0x1 alone is enough for the count, ratingBar and score to be recomputed, because
            // both 0x5 tests in executeBindings include it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCommentingCallback(@Nullable com.tencent.southpole.appstore.callback.OpenCallback CommentingCallback) {
        this.mCommentingCallback = CommentingCallback;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2. The new callback takes effect anyway,
            // because _internalCallbackOnClick reads mCommentingCallback on every click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // The bits are copied and then zeroed in one locked step. A setter that runs during
            // the rest of this pass therefore sets fresh bits and requests another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jce.southpole.RatingInfo appRating = mAppRating;
        float someFloat = 0.0f;
        double latitude = 0.0;
        long someLong = 0;
        java.lang.String countHumanReadable = null;
        java.lang.String formatNumberDouble1 = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null rating the defaults stay in place: the rating bar gets 0f, the count
                // text is "0" plus the suffix, and score gets formatNumber(0.0, 1, true).
                if (appRating != null) {
                    // read appRating.averageRating
                    latitude = appRating.averageRating;
                    // read appRating.ratingCount
                    someLong = appRating.ratingCount;
                }


                // read (float) appRating.averageRating
                someFloat = (float) latitude;
                // read com.tencent.southpole.common.utils.NumberUtils.formatNumber(appRating.averageRating, 1, true)
                formatNumberDouble1 = com.tencent.southpole.common.utils.NumberUtils.formatNumber(latitude, 1, true);
                // read (someLong) + ("人评分")
                countHumanReadable = (someLong) + ("人评分");
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Done only on a full invalidate because mCallback11 never changes, so rebinding for a
            // new rating leaves the existing listener in place.
            this.btnComment.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, countHumanReadable);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, someFloat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, formatNumberDouble1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tencent.southpole.appstore.callback.OpenCallback commentingCallback = mCommentingCallback;
        // commentingCallback != null
        boolean commentingCallbackJavaLangObjectNull = false;



        // When the callback is null the click does nothing. Neither sourceId nor the clicked view
        // is consulted, since btnComment is the only click source.
        commentingCallbackJavaLangObjectNull = (commentingCallback) != (null);
        if (commentingCallbackJavaLangObjectNull) {




            // OpenCallback.onClick takes no arguments, so the callback receives no reference to
            // the clicked view or to the current rating.
            commentingCallback.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appRating
        flag 1 (0x2L): commentingCallback
        flag 2 (0x4L): null
    flag mapping end*/
}
