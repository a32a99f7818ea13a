/*
 * Concrete binding for community_text_layout that copies fields of a ContentDetail into six text
 * views. Construction maps the view tree into a 23-slot array, passes the typed views up, clears
 * the tags on the bound views and invalidates everything. setContent stores the object, sets dirty
 * bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead. executeBindings later
 * snapshots and clears mDirtyFlags under a lock, reads the title, author, idxTime, readNum and
 * likeNum fields, and writes them as text, so any change to which views show data is made there.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tpns.R;

import jce.southpole.ContentDetail;

public class CommunityTextLayoutBindingImpl extends CommunityTextLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 hold the views that have binding expressions; mapBindings locates them
        // through tags in the layout, so they are not listed here. Slots 7 to 22 are views reached
        // only by id, and slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 7);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.read_icon, 8);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.favour_icon, 9);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.webview, 10);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.more_title, 11);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.more_list, 12);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.more_community_list, 13);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.like_layout, 14);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.like_icon, 15);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.mark_layout, 16);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.mark_icon, 17);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.mark_num, 18);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.share_layout, 19);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.share_icon, 20);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.share_num, 21);
        sViewsWithIds.put(com.tencent.qqmini.ad.R.id.loading_layout, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CommunityTextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CommunityTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must line up with the table above and with the superclass parameter order.
        // For example, title is slot 1, author 2, idxTime 3, readNum 4, favorNum 5 and likeNum 6.
        super(bindingComponent, root, 0
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[10]
            );
        // Clearing the tags on the six bound views drops the markers that mapBindings used to find
        // them.
        this.author.setTag(null);
        this.favorNum.setTag(null);
        this.idxTime.setTag(null);
        this.likeNum.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readNum.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. Because executeBindings tests the mask 0x3,
                // either this bit or the content bit triggers the text updates.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this is true before the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the binding id of the content variable
        if (13 == variableId) {
            // The cast throws ClassCastException if the variable for this id is not a
            // ContentDetail. A null variable is accepted.
            setContent((ContentDetail) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id, so
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable ContentDetail Content) {
        this.mContent = Content;
        synchronized(this) {
            // OR-ing keeps any other pending bit, such as the 0x2 set by invalidateAll, so no
            // requested update is lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the content property changed, then schedules the
        // rebind.
        notifyPropertyChanged(13);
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
            // Copying and then zeroing inside the lock means that a setContent arriving while the
            // views are being written sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentIdxTime = null;
        java.lang.String contentIdxTimeStampToTimeOffsetString = null;
        java.lang.String contentTitle = null;
        int contentLikeNum = 0;
        // Reads mContent once into a local, so the whole pass uses the same object even if
        // setContent replaces mContent meanwhile.
        jce.southpole.ContentDetail content = mContent;
        int contentReadNum = 0;
        java.lang.String contentAuthor = null;
        java.lang.String contentReadNumToString = null;
        java.lang.String contentLikeNumToString = null;

        // Mask 0x3 covers both the content bit and the full-refresh bit. Inside this block,
        // idxTime goes through NumberUtils.stampToTimeOffsetString and the two counts go through
        // Integer.toString; for example, a readNum of 1234 becomes the text "1234".
        if ((dirtyFlags & 0x3L) != 0) {



                // With null content the strings stay null and the counts stay 0. readNum and both
                // like counters then show "0", and the time text is computed from a null idxTime.
                if (content != null) {
                    // read content.idxTime
                    contentIdxTime = content.idxTime;
                    // read content.title
                    contentTitle = content.title;
                    // read content.author
                    contentAuthor = content.author;
                    // read content.readNum
                    contentReadNum = content.readNum;
                    // read content.likeNum
                    contentLikeNum = content.likeNum;
                }


                // read NumberUtils.stampToTimeOffsetString(content.idxTime)
                contentIdxTimeStampToTimeOffsetString = com.tencent.southpole.common.utils.NumberUtils.stampToTimeOffsetString(contentIdxTime);
                // read Integer.toString(content.readNum)
                contentReadNumToString = java.lang.Integer.toString(contentReadNum);
                // read Integer.toString(content.likeNum)
                contentLikeNumToString = java.lang.Integer.toString(contentLikeNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, contentAuthor);
            // favorNum and likeNum are both set from content.likeNum in the same pass, so the two
            // counters always display the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favorNum, contentLikeNumToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idxTime, contentIdxTimeStampToTimeOffsetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeNum, contentLikeNumToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readNum, contentReadNumToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, contentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
