/*
 * Binds a GPassGameZoneCoinRecharge model to a coin-recharge section. The section has an included
 * title block, three coin items (each with a coin icon, coin amount text and lock icon), three
 * fanli icons, three sum-level labels, a progress bar and two rich-text lines. setCoinRecharge,
 * setVariable and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, derives every display value through the
 * GPassGameZoneCoinRechargeUtils and GPassHtmlUtils helpers, and writes the values to the views.
 * The included title binding is watched as local field 0, so its own changes set a separate bit
 * and are flushed through executeBindingsOn. mDirtyFlags is only read or written while holding
 * this object's lock.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class GpassGameSectionRechargeCoinBindingImpl extends GpassGameSectionRechargeCoinBinding  {

    /**
     * Twenty-one binding slots: slot 0, the root, includes the gpass_zone_card_common_title
     * layout, and that layout's binding lands in slot 19.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag. Only vip_background is located this
     * way, in slot 20, which is why it is the one view the constructor never clears with
     * setTag(null).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"gpass_zone_card_common_title"},
            new int[] {19},
            new int[] {R.layout.gpass_zone_card_common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_background, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Views used only by this class. The *0 views follow item list index 0, the *2 views follow
     * list index 1 and the *1 views follow list index 2.
     */
    @NonNull
    private final android.widget.ImageView coinIconView2;
    private final android.widget.TextView coinMoneyView2;
    private final android.widget.ImageView lockIconView1;
    private final android.widget.ImageView coinIconView1;
    private final android.widget.TextView coinMoneyView1;
    private final android.widget.ImageView lockIconView0;
    private final android.widget.ImageView coinIconView0;
    private final android.widget.TextView coinMoneyView0;
    private final android.widget.ImageView lockIconView2;
    /**
     * Starts at -1 (every bit set), so nothing counts as clean before the constructor's
     * invalidateAll replaces it with exactly 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view using sIncludes and sViewsWithIds and fills a 21-slot array,
     * which the private constructor unpacks by fixed index.
     */
    public GpassGameSectionRechargeCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private GpassGameSectionRechargeCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, because the included title binding is watched as
        // field 0 (see onFieldChange). It then passes the objects at slots 19, 3, 8, 13, 6, 11,
        // 16, 2, 18, 1 and 20 in the order the base class takes them.
        super(bindingComponent, root, 1
            , (com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (com.tencent.southpole.common.ui.widget.progressbar.RechargeProgress) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            );
        // Makes this binding the parent of the included title binding.
        setContainedBinding(this.commonTitle);
        // Clears the binding tags that mapBindings used to find each view, from here down to
        // tvRec.
        this.fanliIcon1.setTag(null);
        this.fanliIcon2.setTag(null);
        this.fanliIcon3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinIconView2 = (android.widget.ImageView) bindings[10];
        this.coinIconView2.setTag(null);
        this.coinMoneyView2 = (android.widget.TextView) bindings[12];
        this.coinMoneyView2.setTag(null);
        this.lockIconView1 = (android.widget.ImageView) bindings[14];
        this.lockIconView1.setTag(null);
        this.coinIconView1 = (android.widget.ImageView) bindings[15];
        this.coinIconView1.setTag(null);
        this.coinMoneyView1 = (android.widget.TextView) bindings[17];
        this.coinMoneyView1.setTag(null);
        this.lockIconView0 = (android.widget.ImageView) bindings[4];
        this.lockIconView0.setTag(null);
        this.coinIconView0 = (android.widget.ImageView) bindings[5];
        this.coinIconView0.setTag(null);
        this.coinMoneyView0 = (android.widget.TextView) bindings[7];
        this.coinMoneyView0.setTag(null);
        this.lockIconView2 = (android.widget.ImageView) bindings[9];
        this.lockIconView2.setTag(null);
        this.sumLevel1.setTag(null);
        this.sumLevel2.setTag(null);
        this.sumLevel3.setTag(null);
        this.sumProgressBg.setTag(null);
        this.textView5.setTag(null);
        this.tvRec.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Sets the pending bits to 0x4 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x4 rather than OR-ing into them. 0x4 passes the 0x6 test in
     * executeBindings, so every view is rewritten even when the model is null. The title binding
     * is invalidated as well and is then flushed by executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        commonTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any bit set or the included title binding has
     * pending work. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.coinRecharge is accepted; any other id returns false and changes nothing. For that
     * id, a non-null value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.coinRecharge == variableId) {
            setCoinRecharge((jce.southpole.GPassGameZoneCoinRecharge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x2 under the lock, notifies observers of the coinRecharge
     * property and schedules a rebind. A null model is allowed; executeBindings then binds its
     * default values.
     */
    @Override
    public void setCoinRecharge(@Nullable jce.southpole.GPassGameZoneCoinRecharge CoinRecharge) {
        this.mCoinRecharge = CoinRecharge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coinRecharge);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included title binding so both bindings observe the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title binding, is watched. Any other field id is ignored and returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitle((com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; single-property changes
     * are not handled here. Bit 0x1 alone fails the 0x6 test, so such a change refreshes nothing
     * except the title, through executeBindingsOn.
     */
    private boolean onChangeCommonTitle(com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding CommonTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the pending bits under the lock. A setter that runs during this pass
     * therefore sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every value derived in this pass comes from the same object
        // even if the field is replaced meanwhile.
        jce.southpole.GPassGameZoneCoinRecharge coinRecharge = mCoinRecharge;
        java.lang.String sumLevel2Text = null;
        jce.southpole.GPassGameZoneCoinItem coinItem2 = null;
        boolean coinItem2Completed = false;
        boolean coinItem1Completed = false;
        jce.southpole.GPassGameZoneGift commonInfo = null;
        int sumLevel1TextColor = 0;
        java.lang.String commonInfoIcon = null;
        int sumLevel2TextColor = 0;
        int sumLevel3TextColor = 0;
        java.util.ArrayList<jce.southpole.GPassGameZoneCoinItem> coinRechargeCoinItems = null;
        boolean coinItem0Completed = false;
        java.lang.String sumLevel3Text = null;
        java.lang.String coinItem1CoinMoney = null;
        android.text.SpannableString tvRecRecDesc = null;
        java.lang.String coinItem2CoinIcon = null;
        android.graphics.drawable.Drawable sumLevel2Background = null;
        android.text.SpannableString textView5HtmlMoney = null;
        java.lang.String fanliIcon1IconUrl0 = null;
        android.graphics.drawable.Drawable sumLevel3Background = null;
        int sumProgressBgProgress = 0;
        int coinItem0Money = 0;
        android.graphics.drawable.Drawable sumLevel1Background = null;
        java.lang.String fanliIcon3IconUrl2 = null;
        jce.southpole.GPassGameZoneCoinItem coinItem0 = null;
        java.lang.String lockIconLockIcon = null;
        java.lang.String sumLevel1Text = null;
        java.lang.String commonTitleMainTitle = null;
        jce.southpole.GPassGameZoneCoinItem coinItem1 = null;
        int coinItem1Money = 0;
        android.text.SpannableString commonTitleSubTitleText = null;
        java.lang.String fanliIcon2IconUrl1 = null;
        java.lang.String coinItem2CoinMoney = null;
        java.lang.String coinItem0CoinIcon = null;
        java.lang.String coinItem0CoinMoney = null;
        java.lang.String coinItem1CoinIcon = null;
        int coinItem2Money = 0;
        int coinItem0Status = 0;
        int coinItem2Status = 0;
        int coinItem1Status = 0;

        // Runs when bit 0x2 (new model) or bit 0x4 (full invalidate) is set. A title-only change
        // (0x1) skips the whole block, and every local keeps its default.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, commonInfo, lockIcon and the item list stay null. The helper
                // calls below still run and receive that null model.
                if (coinRecharge != null) {
                    // read coinRecharge.commonInfo
                    commonInfo = coinRecharge.commonInfo;
                    // read coinRecharge.lockIcon
                    lockIconLockIcon = coinRecharge.lockIcon;
                    // read coinRecharge.coinItems
                    coinRechargeCoinItems = coinRecharge.coinItems;
                }


                // read GPassGameZoneCoinRechargeUtils.textColor(coinRecharge, getRoot().getContext(), 2)
                sumLevel3TextColor = com.tencent.southpole.welfare.utils.GPassGameZoneCoinRechargeUtils.textColor(coinRecharge, getRoot().getContext(), 2);
                // read GPassGameZoneCoinRechargeUtils.textBackground(coinRecharge, getRoot().getContext(), 1)
                sumLevel2Background = com.tencent.southpole.welfare.utils.GPassGameZoneCoinRechargeUtils.textBackground(coinRecharge, getRoot().getContext(), 1);
                // read GPassGameZoneCoinRechargeUtils.textBackground(coinRecharge, getRoot().getContext(), 2)
                sumLevel3Background = com.tencent.southpole.welfare.utils.GPassGameZoneCoinRechargeUtils.textBackground(coinRecharge, getRoot().getContext(), 2);
                // read GPassGameZoneCoinRechargeUtils.progress(coinRecharge)
                sumProgressBgProgress = com.tencent.southpole.welfare.utils.GPassGameZoneCoinRechargeUtils.progress(coinRecharge);
                // read GPassGameZoneCoinRechargeUtils.iconUrl(coinRecharge, 0)
                fanliIcon1IconUrl0 = com.tencent.southpole.welfare.utils.GPassGameZoneCoinRechargeUtils.iconUrl(coinRecharge, 0);
                // read GPassGameZoneCoinRechargeUtils.htmlMoney(coinRecharge, getRoot().getContext())
                textView5HtmlMoney = com.tencent.southpole.welfare.utils.GPassGameZoneCoinRechargeUtils.htmlMoney(coinRecharge, getRoot().getContext());
                // read GPassGameZoneCoinRechargeUtils.textColor(coinRecharge, getRoot().getContext(), 1)
                sumLevel2TextColor = com.tencent.southpole.welfare.utils.GPassGameZoneCoinRechargeUtils.textColor(coinRecharge, getRoot().getContext(), 1);
                // read GPassGameZoneCoinRechargeUtils.iconUrl(coinRecharge, 2)
                fanliIcon3IconUrl2 = com.tencent.southpole.welfare.utils.GPassGameZoneCoinRechargeUtils.iconUrl(coinRecharge, 2);
                // read GPassGameZoneCoinRechargeUtils.textBackground(coinRecharge, getRoot().getContext(), 0)
                sumLevel1Background = com.tencent.southpole.welfare.utils.GPassGameZoneCoinRechargeUtils.textBackground(coinRecharge, getRoot().getContext(), 0);
                // read GPassGameZoneCoinRechargeUtils.textColor(coinRecharge, getRoot().getContext(), 0)
                sumLevel1TextColor = com.tencent.southpole.welfare.utils.GPassGameZoneCoinRechargeUtils.textColor(coinRecharge, getRoot().getContext(), 0);
                // read GPassGameZoneCoinRechargeUtils.iconUrl(coinRecharge, 1)
                fanliIcon2IconUrl1 = com.tencent.southpole.welfare.utils.GPassGameZoneCoinRechargeUtils.iconUrl(coinRecharge, 1);
            // Without commonInfo, the title icon and main title stay null. Both GPassHtmlUtils
            // calls still receive commonInfo even when it is null.
            if(commonInfo != null) {
                // read commonInfo.icon
                commonInfoIcon = commonInfo.icon;
                // read commonInfo.mainTitle
                commonTitleMainTitle = commonInfo.mainTitle;
            }


                // read GPassHtmlUtils.htmlRecDesc(commonInfo)
                tvRecRecDesc = com.tencent.southpole.welfare.utils.GPassHtmlUtils.htmlRecDesc(commonInfo);
                // read GPassHtmlUtils.htmlSubTitle(commonInfo)
                commonTitleSubTitleText = com.tencent.southpole.welfare.utils.GPassHtmlUtils.htmlSubTitle(commonInfo);
            // A non-null list is read by fixed index; getFromList gives null past the end of the
            // list, so a missing item is read as missing. List index 2 feeds the "coinItem1" locals
            // (sumLevel3, lock 1), and index 1 feeds "coinItem2" (sumLevel2, lock 2).
            if(coinRechargeCoinItems != null) {
                // read coinRechargeCoinItems.get(2)
                coinItem1 = getFromList(coinRechargeCoinItems, 2);
                // read coinRechargeCoinItems.get(1)
                coinItem2 = getFromList(coinRechargeCoinItems, 1);
                // read coinRechargeCoinItems.get(0)
                coinItem0 = getFromList(coinRechargeCoinItems, 0);
            }


            // A missing item keeps status 0 and money 0, so it counts as not completed. Example:
            // with a two-item list, coinItem1 is null, coinItem1Completed is false, and
            // sumLevel3Text is luruxy_need_charge formatted with 0.
            if(coinItem1 != null) {
                // read coinItem1.coinIcon
                coinItem1CoinIcon = coinItem1.coinIcon;
                // read coinItem1.status
                coinItem1Status = coinItem1.status;
                // read coinItem1.coinMoney
                coinItem1CoinMoney = coinItem1.coinMoney;
                // read coinItem1.money
                coinItem1Money = coinItem1.money;
            }


                // read (coinItem1.status) == (1)
                coinItem1Completed = (coinItem1Status) == (1);
                // read sumLevel3.getResources().getString(R.string.luruxy_need_charge, coinItem1.money)
                sumLevel3Text = sumLevel3.getResources().getString(com.tencent.southpole.welfare.R.string.luruxy_need_charge, coinItem1Money);
            // List index 1 gets the same defaults: with no item, status 0 makes coinItem2Completed
            // false, and sumLevel2Text is formatted with money 0.
            if(coinItem2 != null) {
                // read coinItem2.coinIcon
                coinItem2CoinIcon = coinItem2.coinIcon;
                // read coinItem2.coinMoney
                coinItem2CoinMoney = coinItem2.coinMoney;
                // read coinItem2.status
                coinItem2Status = coinItem2.status;
                // read coinItem2.money
                coinItem2Money = coinItem2.money;
            }


                // read (coinItem2.status) == (1)
                coinItem2Completed = (coinItem2Status) == (1);
                // read sumLevel2.getResources().getString(R.string.luruxy_need_charge, coinItem2.money)
                sumLevel2Text = sumLevel2.getResources().getString(com.tencent.southpole.welfare.R.string.luruxy_need_charge, coinItem2Money);
            // List index 0 feeds sumLevel1 and lock 0. Example: money 30 formats
            // luruxy_need_charge with 30, and status 1 makes coinItem0Completed true; any other
            // status, including the default 0, gives false.
            if(coinItem0 != null) {
                // read coinItem0.money
                coinItem0Money = coinItem0.money;
                // read coinItem0.status
                coinItem0Status = coinItem0.status;
                // read coinItem0.coinIcon
                coinItem0CoinIcon = coinItem0.coinIcon;
                // read coinItem0.coinMoney
                coinItem0CoinMoney = coinItem0.coinMoney;
            }
                // read sumLevel1.getResources().getString(R.string.luruxy_need_charge, coinItem0.money)
                sumLevel1Text = sumLevel1.getResources().getString(com.tencent.southpole.welfare.R.string.luruxy_need_charge, coinItem0Money);


                // read (coinItem0.status) == (1)
                coinItem0Completed = (coinItem0Status) == (1);
        }
        // Uses the same 0x6 test as the computing block, so a title-only change leaves every view
        // below untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                // The title block takes its subtitle, icon and main title from commonInfo.
                this.commonTitle.setSubTitleText(commonTitleSubTitleText);
                this.commonTitle.setTitleIcon(commonInfoIcon);
                this.commonTitle.setTitleText(commonTitleMainTitle);
            // The three fanli icons take iconUrl(coinRecharge, i) for i = 0, 1, 2 in order. Every
            // loadImage call here passes null for both middle arguments and false for both flags.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.fanliIcon1, fanliIcon1IconUrl0, null, null, false, false);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.fanliIcon2, fanliIcon2IconUrl1, null, null, false, false);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.fanliIcon3, fanliIcon3IconUrl2, null, null, false, false);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.coinIconView2, coinItem2CoinIcon, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinMoneyView2, coinItem2CoinMoney);
            // Each lock view is passed the completed flag of a different item: lockIconView1 list
            // index 2, lockIconView0 index 0, lockIconView2 index 1. All three lock views load the
            // same lockIcon URL.
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.lockIconView1, coinItem1Completed);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.lockIconView1, lockIconLockIcon, null, null, false, false);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.coinIconView1, coinItem1CoinIcon, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinMoneyView1, coinItem1CoinMoney);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.lockIconView0, coinItem0Completed);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.lockIconView0, lockIconLockIcon, null, null, false, false);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.coinIconView0, coinItem0CoinIcon, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinMoneyView0, coinItem0CoinMoney);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.lockIconView2, coinItem2Completed);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.lockIconView2, lockIconLockIcon, null, null, false, false);
            // Each sum-level label takes its background, text and color from one tier index:
            // sumLevel1 uses 0, sumLevel2 uses 1 and sumLevel3 uses 2. These match the list
            // indices used for their text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sumLevel1, sumLevel1Background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumLevel1, sumLevel1Text);
            this.sumLevel1.setTextColor(sumLevel1TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sumLevel2, sumLevel2Background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumLevel2, sumLevel2Text);
            this.sumLevel2.setTextColor(sumLevel2TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sumLevel3, sumLevel3Background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumLevel3, sumLevel3Text);
            this.sumLevel3.setTextColor(sumLevel3TextColor);
            // The progress value is the plain int returned by
            // GPassGameZoneCoinRechargeUtils.progress.
            this.sumProgressBg.setProgress(sumProgressBgProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, textView5HtmlMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRec, tvRecRecDesc);
        }
        // Runs on every pass, including title-only ones, so the included binding flushes its own
        // pending changes.
        executeBindingsOn(commonTitle);
    }

    /* flag mapping
        flag 0 (0x1L): commonTitle
        flag 1 (0x2L): coinRecharge
        flag 2 (0x4L): null
    flag mapping end*/
}
