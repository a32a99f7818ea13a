/*
 * Binds a community video layout to a ContentDetail. The static table tells mapBindings which slot
 * in the bindings array each id-only view goes to. The constructor passes those views to the
 * superclass and clears the tags of the views that receive data. setContent or setVariable stores
 * the item, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the
 * bits under the lock and writes author, title, body text, counts and relative time into the
 * TextViews. mDirtyFlags is the only state shared by the setters, invalidateAll and
 * executeBindings, so every access to it is synchronized.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommunityVideoLayoutBindingImpl extends CommunityVideoLayoutBinding {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its fixed slot in the bindings array. Slots 8 to 37 are views found only
     * by id. Slots 0 to 7 are found through their binding tags and are not listed here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.loading_layout, 8);
        sViewsWithIds.put(2131363278, 9);
        sViewsWithIds.put(2131362478, 10);
        sViewsWithIds.put(2131362663, 11);
        sViewsWithIds.put(2131363806, 12);
        sViewsWithIds.put(2131362664, 13);
        sViewsWithIds.put(2131363810, 14);
        sViewsWithIds.put(2131362272, 15);
        sViewsWithIds.put(2131363106, 16);
        sViewsWithIds.put(2131363846, 17);
        sViewsWithIds.put(2131362482, 18);
        sViewsWithIds.put(2131363412, 19);
        sViewsWithIds.put(2131363221, 20);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.action_bar, 21);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.read_icon, 22);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.favour_icon, 23);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.line_gap, 24);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.bottom_widget, 25);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.like_layout, 26);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.like_icon, 27);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.mark_layout, 28);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.mark_icon, 29);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.mark_num, 30);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.share_layout, 31);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.share_icon, 32);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.share_num, 33);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.scroll_layout, 34);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.more_title, 35);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.more_list, 36);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.more_community_list, 37);
    }
    /**
     * Root LinearLayout in slot 0; it is kept only so its tag can be cleared, since the superclass
     * takes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and fills a 38-slot array (root plus slots 1 to 37), and the private
     * constructor then unpacks it.
     */
    public CommunityVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the superclass parameter order. If this order and the slot table
     * disagree, a field gets the wrong view or the cast fails at run time.
     */
    private CommunityVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[24]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ScrollView) bindings[34]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            );
        // Clears the binding tags on the slot 0 to 7 views once they are mapped, so the tags no
        // longer carry the layout markers.
        this.author.setTag(null);
        this.contentText.setTag(null);
        this.favorNum.setTag(null);
        this.idxTime.setTag(null);
        this.likeNum.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readNum.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full bind even before any content is set.
        invalidateAll();
    }

    /**
     * Sets only the 0x2 bit, replacing the all-ones initial value, and schedules executeBindings.
     * Because executeBindings tests 0x3, this bit alone redraws every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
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
     * Only variable id 13 is accepted, and any other id returns false so the caller knows nothing
     * was set. A value for id 13 that is not a ContentDetail throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setContent((jce.southpole.ContentDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable jce.southpole.ContentDetail Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 marks content as changed; notifyPropertyChanged then informs listeners of
            // this binding's property 13.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty bits to a local and zeroes the field under the lock. A setter running
     * during this pass sets fresh bits and triggers another pass, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentAuthor = null;
        java.lang.String contentIdxTime = null;
        java.lang.String contentReadNum = null;
        java.lang.String contentContent = null;
        java.lang.String contentTitle = null;
        int contentReadNum1 = 0;
        java.lang.String contentLikeNumJavaLangString = null;
        int contentLikeNum1 = 0;
        jce.southpole.ContentDetail content = mContent;
        boolean contentContentIsEmpty = false;
        int contentContentViewGONEContentContentViewVISIBLE = 0;

        // Either 0x1 (content set) or 0x2 (invalidateAll) means every value must be recomputed
        // from the current content.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null content the locals keep their defaults: strings null and counts 0.
                if (content != null) {
                    // read content.author
                    contentAuthor = content.author;
                    // read content.idxTime
                    contentIdxTime = content.idxTime;
                    // read content.readNum
                    contentReadNum1 = content.readNum;
                    // read content.content
                    contentContent = content.content;
                    // read content.title
                    contentTitle = content.title;
                    // read content.likeNum
                    contentLikeNum1 = content.likeNum;
                }


                // read Integer.toString(content.readNum)
                contentReadNum = java.lang.Integer.toString(contentReadNum1);
                // read NumberUtils.stampToTimeOffsetString(content.idxTime)
                contentIdxTime = com.tencent.southpole.common.utils.NumberUtils.stampToTimeOffsetString(contentIdxTime);
                // read StringUtils.isEmpty(content.content)
                contentContentIsEmpty = com.tencent.southpole.common.utils.StringUtils.isEmpty(contentContent);
                // read Integer.toString(content.likeNum)
                contentLikeNumJavaLangString = java.lang.Integer.toString(contentLikeNum1);
            // Records in the local flags which visibility branch was taken: 0x8 for GONE, 0x4 for
            // VISIBLE, matching the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(contentContentIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.isEmpty(content.content) ? View.GONE : View.VISIBLE
                contentContentViewGONEContentContentViewVISIBLE = contentContentIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: readNum 1200 and likeNum 35 become "1200" and "35". An empty body hides
        // contentText with GONE, though its text is still set. The like count string is written to
        // both favorNum and likeNum.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, contentAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentContent);
            this.contentText.setVisibility(contentContentViewGONEContentContentViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favorNum, contentLikeNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idxTime, contentIdxTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeNum, contentLikeNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readNum, contentReadNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, contentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
        flag 2 (0x4L): StringUtils.isEmpty(content.content) ? View.GONE : View.VISIBLE, VISIBLE
        flag 3 (0x8L): StringUtils.isEmpty(content.content) ? View.GONE : View.VISIBLE, GONE
    flag mapping end*/
}
