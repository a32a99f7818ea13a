/*
 * Copies fields of an SpCommentDetail into the comment row's views and sends clicks on an inner
 * LinearLayout to the OpenCallback. Each setter ORs its bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of the flags and clears them under a lock, then
 * updates only the views whose inputs changed. The click listener is created once in the
 * constructor and attached during a full pass. It reads mCallback at click time, so a callback set
 * later takes effect without attaching it again.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

/**
 * Implementing Listener lets the shared click listener object forward each click to
 * _internalCallbackOnClick along with its source id.
 */
public class CommentItemBindingImpl extends CommentItemBinding implements com.tencent.southpole.appstore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these two views are mapped by id; slots 1 to 6 are filled from the views that carry
        // binding expressions, so the array needs 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brilliant, 7);
        sViewsWithIds.put(R.id.favour, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 4 is the container that gets the click listener during a full binding pass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public CommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = root + six expression views + two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.tencent.ratingbar.AndRatingBar) bindings[2]
            );
        // Clears the tags that mapBindings used to find the expression views, now that each view
        // is held in a field.
        this.brand.setTag(null);
        this.comment.setTag(null);
        this.createTime.setTag(null);
        this.favourCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.scoreRatingBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.tencent.southpole.appstore.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so that the first pass both fills the views and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit above the two variable bits; executeBindings tests it
                // both through mask 0x6 (views) and on its own (listener).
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
        // Ids 9 and 11 match the ones the two setters pass to notifyPropertyChanged; any other id
        // is left alone and returns false.
        if (9 == variableId) {
            setCallback((com.tencent.southpole.appstore.callback.OpenCallback) variable);
        }
        else if (11 == variableId) {
            setCommentDetail((jce.southpole.SpCommentDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.tencent.southpole.appstore.callback.OpenCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; a new callback is picked up when a click
            // happens, not during binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setCommentDetail(@Nullable jce.southpole.SpCommentDetail CommentDetail) {
        this.mCommentDetail = CommentDetail;
        synchronized(this) {
            // 0x2 falls inside mask 0x6, so all five view updates run on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Taking the snapshot and clearing under the lock means a setter running during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float CommentDetailScoreFloat0 = 0;
        java.lang.String CommentDetailBrand = null;
        java.lang.String CommentDetailLikeCountJavaLangString1 = null;
        long CommentDetailCreatedTime = 0;
        com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;
        int CommentDetailScore = 0;
        int CommentDetailLikeCount = 0;
        java.lang.String CommentDetailContent = null;
        java.lang.String CommentDetailCreatedTimeJavaLangString2 = null;
        jce.southpole.SpCommentDetail commentDetail = mCommentDetail;

        // True for a new commentDetail or a full invalidation. Example: after only
        // setCommentDetail the flags are 0x2, and 0x2 & 0x6 = 0x2 so the views update, but 0x2 &
        // 0x4 = 0 so the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record every local keeps its default (0 or null); the formatters
                // below still run on 0, and the text views receive null.
                if (commentDetail != null) {
                    // read commentDetail.score
                    CommentDetailScore = commentDetail.score;
                    // read commentDetail.likeCount
                    CommentDetailLikeCount = commentDetail.likeCount;
                    // read commentDetail.brand
                    CommentDetailBrand = commentDetail.brand;
                    // read commentDetail.createdTime
                    CommentDetailCreatedTime = commentDetail.createdTime;
                    // read commentDetail.content
                    CommentDetailContent = commentDetail.content;
                }


                // read (float) commentDetail.score
                CommentDetailScoreFloat0 = (float) CommentDetailScore;
                // read com.tencent.southpole.common.utils.NumberUtils.favorCountFormat(commentDetail.likeCount)
                CommentDetailLikeCountJavaLangString1 = com.tencent.southpole.common.utils.NumberUtils.favorCountFormat(CommentDetailLikeCount);
                // read com.tencent.southpole.common.utils.NumberUtils.stampToDataString(commentDetail.createdTime)
                CommentDetailCreatedTimeJavaLangString2 = com.tencent.southpole.common.utils.NumberUtils.stampToDataString(CommentDetailCreatedTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brand, CommentDetailBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, CommentDetailContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, CommentDetailCreatedTimeJavaLangString2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favourCount, CommentDetailLikeCountJavaLangString1);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.scoreRatingBar, CommentDetailScoreFloat0);
        }
        // Only a full invalidation sets 0x4, so the listener is attached on the first pass or
        // after invalidateAll, not on each variable change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.tencent.southpole.appstore.callback.OpenCallback callback = mCallback;



        // Reading mCallback into a local once keeps the null check and the call on the same
        // object; a click with no callback set does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {






            // The view argument and source id are not passed on; the callback only learns that a
            // click happened.
            callback.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): commentDetail
        flag mapping end*/
}
