/*
 * Wires the plus-pay screen's views to a PlusPayViewModel and to two embedded card_10017 bindings.
 * The constructor gathers the layout's 52 view slots, hands them to the parent binding and
 * schedules a full bind. Setting the view model, or a change in its authentication or
 * recharge-info LiveData or in either embedded card, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings takes and clears those bits, re-reads only the dirty groups, writes text
 * and avatar images, and then runs the two nested bindings. Every read and write of mDirtyFlags is
 * inside synchronized(this), so taking and clearing the bits cannot interleave with a setter or
 * change callback.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.authenticatemanager.Authentication;

import jce.southpole.RechargeHomeInfo;

/**
 * Concrete binding for the plus-pay layout. The view fields, card6, card8, mLoading and
 * mPlusPayViewModel are not declared here, so they come from ActivityPlusPayBinding.
 */
public class ActivityPlusPayBindingImpl extends ActivityPlusPayBinding {

    /**
     * Describes the included layouts: slot 1, the LinearLayout, hosts two card_10017 layouts whose
     * bindings are placed in slots 19 and 20.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no expression of their own to their slots 21 to 51, so
     * mapBindings can still store them in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root RelativeLayout from slot 0. It is kept here because the parent class receives no
     * reference to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Receives currDiscName, the same text that is written to desc1.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    static {
        // The 52 here is the slot count, and it must equal the count passed to mapBindings in the
        // constructor, or slots 19 and 20 could fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // The tag array and the layout-id array are parallel: the entry at position n of each
        // describes the include that fills slot n of the slot array.
        sIncludes.setIncludes(1,
                new String[]{"card_10017", "card_10017"},
                new int[]{19, 20},
                new int[]{R.layout.card_10017,
                        R.layout.card_10017});
        // Each of slots 21 to 51 is used once. Reusing a slot would make two ids share one entry
        // of the bindings array, so one view would be lost.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ScrollView, 21);
        sViewsWithIds.put(R.id.content, 22);
        sViewsWithIds.put(R.id.ad, 23);
        sViewsWithIds.put(R.id.ad_banner, 24);
        sViewsWithIds.put(R.id.ad_banner_indicator, 25);
        sViewsWithIds.put(R.id.card3_icon_stroke, 26);
        sViewsWithIds.put(R.id.card3_title, 27);
        sViewsWithIds.put(R.id.next, 28);
        sViewsWithIds.put(R.id.pay_count_title, 29);
        sViewsWithIds.put(com.tencent.qqmini.ad.R.id.progress, 30);
        sViewsWithIds.put(R.id.channel_avatar, 31);
        sViewsWithIds.put(R.id.channel_avatar_text, 32);
        sViewsWithIds.put(R.id.card5_icon_stroke, 33);
        sViewsWithIds.put(R.id.card5_titile, 34);
        sViewsWithIds.put(R.id.card5_bind_tips, 35);
        sViewsWithIds.put(R.id.agreement, 36);
        sViewsWithIds.put(R.id.card10_icon_stroke, 37);
        sViewsWithIds.put(R.id.card10_tag_top, 38);
        sViewsWithIds.put(R.id.card10_titile, 39);
        sViewsWithIds.put(R.id.card11_icon_stroke, 40);
        sViewsWithIds.put(R.id.card11_tag_top, 41);
        sViewsWithIds.put(R.id.card7_content, 42);
        sViewsWithIds.put(R.id.card7_desc, 43);
        sViewsWithIds.put(R.id.card7_tag_top, 44);
        sViewsWithIds.put(R.id.card7_title, 45);
        sViewsWithIds.put(R.id.card9_content, 46);
        sViewsWithIds.put(R.id.card9_desc, 47);
        sViewsWithIds.put(R.id.card9_tag_top, 48);
        sViewsWithIds.put(R.id.card9_title, 49);
        sViewsWithIds.put(R.id.vip_product, 50);
        sViewsWithIds.put(com.tencent.qqmini.ad.R.id.loading_layout, 51);
    }
    /**
     * Bit layout: 0x1 for card8, 0x2 for the authentication LiveData, 0x4 for the recharge-info
     * LiveData, 0x8 for card6, 0x20 for the view model and 0x40 for a full invalidate. The field
     * starts at -1, with every bit set, until invalidateAll in the constructor replaces it with
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 52-element array indexed by slot, and the
     * private constructor then reads views from that array.
     */
    public ActivityPlusPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityPlusPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observed-field ids 0 to 3, the same ids onFieldChange switches on. The
        // casts must follow the parent constructor's parameter order, because each array index
        // lands in the field at that parameter position.
        super(bindingComponent, root, 4
                , (com.tencent.southpole.widgets.banner.ConvenientBanner) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.TextView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.TextView) bindings[10]
                , (com.tencent.southpole.appstore.databinding.Card10017Binding) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
                , (android.widget.TextView) bindings[46]
                , (android.widget.ImageView) bindings[47]
                , (androidx.recyclerview.widget.RecyclerView) bindings[44]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[43]
                , (com.tencent.southpole.appstore.databinding.Card10017Binding) bindings[20]
                , (android.widget.LinearLayout) bindings[48]
                , (androidx.recyclerview.widget.RecyclerView) bindings[50]
                , (android.widget.TextView) bindings[49]
                , (androidx.core.widget.NestedScrollView) bindings[22]
                , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[51]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[29]
                , (com.tencent.southpole.appstore.widget.progressbar.CustomProgressBar) bindings[30]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these bound views.
        this.card10Desc.setTag(null);
        this.card10Icon.setTag(null);
        this.card10Name.setTag(null);
        this.card10Tatal.setTag(null);
        this.card11Desc.setTag(null);
        this.card11Icon.setTag(null);
        this.card11Name.setTag(null);
        this.card5Desc.setTag(null);
        this.card5Icon.setTag(null);
        this.card5Name.setTag(null);
        // Links each included card binding to this binding as its parent, so that the child's
        // rebind requests go through this binding.
        setContainedBinding(this.card6);
        setContainedBinding(this.card8);
        this.desc1.setTag(null);
        this.desc2.setTag(null);
        this.desc3.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.payCount.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view, so a later binding lookup on the root finds this
        // object.
        setRootTag(root);
        // Must run last: it calls card6 and card8, which are only set once super returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 rather than OR-ing it in. Because 0x40 is part of both masks, 0x62
                // and 0x64, the next executeBindings refreshes every view group.
                mDirtyFlags = 0x40L;
        }
        // Invalidates both nested bindings too, so that they also redraw fully on the next pass.
        card6.invalidateAll();
        card8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then each nested binding; a pending change in any of them
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (card6.hasPendingBindings()) {
            return true;
        }
        if (card8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 35 goes to setLoading and id 47 goes to setPlusPayViewModel. Any other id returns
        // false, which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (35 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            setPlusPayViewModel((com.tencent.southpole.appstore.viewmodel.PlusPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind.
     */
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
    }
    /**
     * Sets 0x20, which is in both masks, so both LiveData objects are fetched again from the new
     * model and re-registered. notifyPropertyChanged(47) uses the same id that setVariable routes
     * here.
     */
    public void setPlusPayViewModel(@Nullable com.tencent.southpole.appstore.viewmodel.PlusPayViewModel PlusPayViewModel) {
        this.mPlusPayViewModel = PlusPayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        card6.setLifecycleOwner(lifecycleOwner);
        card8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under. Slots 1 and 2 are registered
        // in executeBindings, and 0 and 3 belong to card8 and card6. A true result means a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCard8((com.tencent.southpole.appstore.databinding.Card10017Binding) object, fieldId);
            case 1 :
                return onChangePlusPayViewModelAuthentication((androidx.lifecycle.LiveData<com.tencent.southpole.authenticatemanager.Authentication>) object, fieldId);
            case 2 :
                return onChangePlusPayViewModelRechargeHomeInfo((androidx.lifecycle.LiveData<RechargeHomeInfo>) object, fieldId);
            case 3 :
                return onChangeCard6((com.tencent.southpole.appstore.databinding.Card10017Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCard8(com.tencent.southpole.appstore.databinding.Card10017Binding Card8, int fieldId) {
        // fieldId 0 marks a change of the whole object and sets bit 0x1. Any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new Authentication value sets 0x2, which is covered only by the 0x62 mask, so only avatar
     * and nickname views are refreshed.
     */
    private boolean onChangePlusPayViewModelAuthentication(androidx.lifecycle.LiveData<com.tencent.southpole.authenticatemanager.Authentication> PlusPayViewModelAuthentication, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new RechargeHomeInfo value sets 0x4, which is covered only by the 0x64 mask, so only the
     * amount and description texts are refreshed.
     */
    private boolean onChangePlusPayViewModelRechargeHomeInfo(androidx.lifecycle.LiveData<RechargeHomeInfo> PlusPayViewModelRechargeHomeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same whole-object rule as onChangeCard8, but it sets 0x8.
     */
    private boolean onChangeCard6(com.tencent.southpole.appstore.databinding.Card10017Binding Card6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and resets them to zero while holding the lock. A change that arrives
        // during this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Authentication> plusPayViewModelAuthentication = null;
        com.tencent.southpole.authenticatemanager.Authentication plusPayViewModelAuthenticationGetValue = null;
        java.lang.String plusPayViewModelAuthenticationAvatar = null;
        // The view model is read once into a local, so that both groups below use the same
        // instance even if the setter runs at the same time.
        com.tencent.southpole.appstore.viewmodel.PlusPayViewModel plusPayViewModel = mPlusPayViewModel;
        long plusPayViewModelRechargeHomeInfoCurrAmount = 0;
        java.lang.String javaLangStringPayAccountOfplusPayViewModelRechargeHomeInfoCurrAmount = null;
        androidx.lifecycle.LiveData<RechargeHomeInfo> plusPayViewModelRechargeHomeInfo = null;
        RechargeHomeInfo plusPayViewModelRechargeHomeInfoGetValue = null;
        java.lang.String plusPayViewModelRechargeHomeInfoTotalQuota = null;
        java.lang.String plusPayViewModelAuthenticationNickName = null;
        java.lang.String plusPayViewModelRechargeHomeInfoDesc = null;
        java.lang.String plusPayViewModelRechargeHomeInfoCurrDiscName = null;
        java.lang.String javaLangStringPayAccountFormatPlusPayViewModelRechargeHomeInfoCurrAmount = null;
        java.lang.String plusPayViewModelRechargeHomeInfoValidDesc = null;
        java.lang.String plusPayViewModelRechargeHomeInfoUnBind = null;


        // 0x62 is 0x40 | 0x20 | 0x02. For example, if only 0x04 is dirty, then 0x04 & 0x62 is 0
        // and this whole block is skipped.
        if ((dirtyFlags & 0x62L) != 0) {

                // With a null view model the LiveData stays null, and the registration below then
                // drops the observer on slot 1.
                if (plusPayViewModel != null) {
                    // read plusPayViewModel.authentication
                    plusPayViewModelAuthentication = plusPayViewModel.getAuthentication();
                }
                // Swaps the observer on slot 1 to the current LiveData, so that later values come
                // back through onFieldChange case 1.
                updateLiveDataRegistration(1, plusPayViewModelAuthentication);


                if (plusPayViewModelAuthentication != null) {
                    // read plusPayViewModel.authentication.getValue()
                    plusPayViewModelAuthenticationGetValue = plusPayViewModelAuthentication.getValue();
                }


                // When there is no value yet, avatar and nickname stay null, and those nulls are
                // written to the views below.
                if (plusPayViewModelAuthenticationGetValue != null) {
                    // read plusPayViewModel.authentication.getValue().avatar
                    plusPayViewModelAuthenticationAvatar = plusPayViewModelAuthenticationGetValue.avatar;
                    // read plusPayViewModel.authentication.getValue().nickName
                    plusPayViewModelAuthenticationNickName = plusPayViewModelAuthenticationGetValue.nickName;
                }
        }
        // 0x64 is 0x40 | 0x20 | 0x04. For example, a lone 0x02 change gives 0x02 & 0x64 = 0, so
        // the recharge texts keep their values.
        if ((dirtyFlags & 0x64L) != 0) {

                // With a null view model, slot 2 is registered with null, which removes its
                // previous observer.
                if (plusPayViewModel != null) {
                    // read plusPayViewModel.rechargeHomeInfo
                    plusPayViewModelRechargeHomeInfo = plusPayViewModel.getRechargeHomeInfo();
                }
                updateLiveDataRegistration(2, plusPayViewModelRechargeHomeInfo);


                if (plusPayViewModelRechargeHomeInfo != null) {
                    // read plusPayViewModel.rechargeHomeInfo.getValue()
                    plusPayViewModelRechargeHomeInfoGetValue = plusPayViewModelRechargeHomeInfo.getValue();
                }


                // Without a value, every string stays null and currAmount stays 0, yet the
                // formatting below still runs, so payCount gets "¥ " followed by
                // Utils.getPayAccountStr(0).
                if (plusPayViewModelRechargeHomeInfoGetValue != null) {
                    // read plusPayViewModel.rechargeHomeInfo.getValue().currAmount
                    plusPayViewModelRechargeHomeInfoCurrAmount = plusPayViewModelRechargeHomeInfoGetValue.currAmount;
                    // read plusPayViewModel.rechargeHomeInfo.getValue().desc
                    plusPayViewModelRechargeHomeInfoDesc = plusPayViewModelRechargeHomeInfoGetValue.desc;
                    // read plusPayViewModel.rechargeHomeInfo.getValue().currDiscName
                    plusPayViewModelRechargeHomeInfoCurrDiscName = plusPayViewModelRechargeHomeInfoGetValue.currDiscName;
                    // read plusPayViewModel.rechargeHomeInfo.getValue().totalQuota
                    plusPayViewModelRechargeHomeInfoTotalQuota = plusPayViewModelRechargeHomeInfoGetValue.totalQuota;
                    // read plusPayViewModel.rechargeHomeInfo.getValue().validDesc
                    plusPayViewModelRechargeHomeInfoValidDesc = plusPayViewModelRechargeHomeInfoGetValue.validDesc;
                    // read plusPayViewModel.rechargeHomeInfo.getValue().unBind
                    plusPayViewModelRechargeHomeInfoUnBind = plusPayViewModelRechargeHomeInfoGetValue.unBind;
                }


                // read Utils.getPayAccountStr(plusPayViewModel.rechargeHomeInfo.getValue().currAmount)
                javaLangStringPayAccountOfplusPayViewModelRechargeHomeInfoCurrAmount = com.tencent.southpole.common.utils.Utils.getPayAccountStr(plusPayViewModelRechargeHomeInfoCurrAmount);


                // read ("¥ ") + (Utils.getPayAccountStr(plusPayViewModel.rechargeHomeInfo.getValue().currAmount))
                javaLangStringPayAccountFormatPlusPayViewModelRechargeHomeInfoCurrAmount = ("\u00a5 ") + (javaLangStringPayAccountOfplusPayViewModelRechargeHomeInfoCurrAmount);
        }
        // Uses the same mask as the read block above, so these views are only written when their
        // inputs were re-read. desc and currDiscName each go to more than one view.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card10Desc, plusPayViewModelRechargeHomeInfoDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card10Tatal, plusPayViewModelRechargeHomeInfoTotalQuota);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card11Desc, plusPayViewModelRechargeHomeInfoDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card5Desc, plusPayViewModelRechargeHomeInfoUnBind);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc1, plusPayViewModelRechargeHomeInfoCurrDiscName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc2, plusPayViewModelRechargeHomeInfoDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc3, plusPayViewModelRechargeHomeInfoValidDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, plusPayViewModelRechargeHomeInfoCurrDiscName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payCount, javaLangStringPayAccountFormatPlusPayViewModelRechargeHomeInfoCurrAmount);
        }
        // Each loadImage call passes a null Drawable and two false flags; the avatar may be null
        // when no authentication value exists.
        if ((dirtyFlags & 0x62L) != 0) {

            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.card10Icon, plusPayViewModelAuthenticationAvatar, (android.graphics.drawable.Drawable) null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card10Name, plusPayViewModelAuthenticationNickName);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.card11Icon, plusPayViewModelAuthenticationAvatar, (android.graphics.drawable.Drawable) null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card11Name, plusPayViewModelAuthenticationNickName);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.card5Icon, plusPayViewModelAuthenticationAvatar, (android.graphics.drawable.Drawable) null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card5Name, plusPayViewModelAuthenticationNickName);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.userIcon, plusPayViewModelAuthenticationAvatar, (android.graphics.drawable.Drawable) null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, plusPayViewModelAuthenticationNickName);
        }
        // Nested bindings run after this binding's own views, and they run on every pass, whatever
        // this binding's bits were.
        executeBindingsOn(card6);
        executeBindingsOn(card8);
    }
}
