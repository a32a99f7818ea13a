/*
 * Binds the upgrade-VIP section to one GPassUpVipCard. The constructor maps eleven view slots,
 * registers the included title binding and schedules a first pass. setVipInfo stores the card and
 * sets bit 0x2, invalidateAll sets 0x4, and a whole change of the title binding sets 0x1. When 0x2
 * or 0x4 is set, executeBindings clears the flags under the lock and writes the title texts and
 * icon, the recommendation text, the rule text and three visibility switches, then runs the title
 * binding.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class GpassGameSectionUpvipBindingImpl extends GpassGameSectionUpvipBinding {

    /**
     * The root in slot 0 includes gpass_zone_card_common_title, whose binding fills slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 10 are found by id only: the background, both privilege lists, the show-more
     * button, the arrow tip and the get-gift button receive no values here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"gpass_zone_card_common_title"},
            new int[] {4},
            new int[] {R.layout.gpass_zone_card_common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_background, 5);
        sViewsWithIds.put(R.id.upvip_key_privilege, 6);
        sViewsWithIds.put(R.id.upvip_other_privilege, 7);
        sViewsWithIds.put(R.id.upvip_text_desc_show_more, 8);
        sViewsWithIds.put(R.id.upvip_arrow_tip, 9);
        sViewsWithIds.put(R.id.button_get_gift, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassGameSectionUpvipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GpassGameSectionUpvipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, cardCommonTitle, watched as id 0 in
        // onFieldChange. The slot order must follow the base constructor's parameters.
        super(bindingComponent, root, 1
            , (com.tencent.southpole.welfare.widget.DrawableCenterButton) bindings[10]
            , (com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        // Makes changes of the title binding arrive through onFieldChange.
        setContainedBinding(this.cardCommonTitle);
        // The tags used to find bound views are cleared once the views are held in fields.
        this.commonRecDesc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.upvipImageDesc.setTag(null);
        this.upvipRule.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first pass writes every view even if setVipInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        cardCommonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending title work counts as pending here, because executeBindings runs it too.
        if (cardCommonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vipInfo is accepted; any other id returns false.
        if (BR.vipInfo == variableId) {
            setVipInfo((jce.southpole.GPassUpVipCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipInfo(@Nullable jce.southpole.GPassUpVipCard VipInfo) {
        // Written before the flag, so the scheduled pass sees the new card. Null gives empty texts
        // and hides the image and the rule.
        this.mVipInfo = VipInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vipInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Set LifecycleOwner to the bindings
        cardCommonTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardCommonTitle((com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardCommonTitle(com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding CardCommonTitle, int fieldId) {
        // Only BR._all sets 0x1. That bit is outside the 0x6 mask, so only
        // executeBindingsOn(cardCommonTitle) does work for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter call made during the pass sets fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jce.southpole.GPassUpVipCard vipInfo = mVipInfo;
        android.text.SpannableString subTitle = null;
        jce.southpole.GPassGameZoneGift commonInfo = null;
        // type stays 0 when vipInfo is null, so upvipImageDesc is hidden in that case.
        int type = 0;
        java.lang.String icon = null;
        java.lang.String recDesc = null;
        java.lang.String supplementalDesc = null;
        java.lang.String mainTitle = null;
        boolean vipInfoTypeEqual11 = false;
        boolean supplementalDescNotEmpty = false;
        boolean recDescNotEmpty = false;

        if ((dirtyFlags & 0x6L) != 0) {



                    // read vipInfo.commonInfo
                    commonInfo = vipInfo != null ? vipInfo.commonInfo : null;
                    // read vipInfo.type
                    type = vipInfo != null ? vipInfo.type : 0;
                    // read vipInfo.supplementalDesc
                    supplementalDesc = vipInfo != null ? vipInfo.supplementalDesc : null;


                if((dirtyFlags & 0x6L) != 0) {
                    // htmlSubTitle is called with commonInfo even when it is null.
                    subTitle = com.tencent.southpole.welfare.utils.GPassHtmlUtils.htmlSubTitle(commonInfo);
                }

                if((dirtyFlags & 0x6L) != 0) {
                        if(commonInfo != null) {
                            // read vipInfo.commonInfo.recDesc
                            recDesc = commonInfo.recDesc;
                            // read vipInfo.commonInfo.icon
                            icon = commonInfo.icon;
                            // read vipInfo.commonInfo.mainTitle
                            mainTitle = commonInfo.mainTitle;
                        }
                    // read vipInfo.type == 1
                    vipInfoTypeEqual11 = (type) == (1);
                    // read !(TextUtils.isEmpty(vipInfo.supplementalDesc))
                    supplementalDescNotEmpty = !(android.text.TextUtils.isEmpty(supplementalDesc));
                    // read !(TextUtils.isEmpty(recDesc))
                    recDescNotEmpty = !(android.text.TextUtils.isEmpty(recDesc));
                }
        }

        // Example: type 1 shows upvipImageDesc, while type 0, type 2 or a null card hides it. An
        // empty or null recDesc or supplementalDesc hides commonRecDesc or upvipRule, but the text
        // is still written.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cardCommonTitle.setSubTitleText(subTitle);
            this.cardCommonTitle.setTitleIcon(icon);
            this.cardCommonTitle.setTitleText(mainTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commonRecDesc, recDesc);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.commonRecDesc, recDescNotEmpty);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.upvipImageDesc, vipInfoTypeEqual11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upvipRule, supplementalDesc);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.upvipRule, supplementalDescNotEmpty);
        }
        // Runs the title binding's own pending work after its fields were set above.
        executeBindingsOn(cardCommonTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
