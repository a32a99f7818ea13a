/*
 * Binds one recharge-reward card. A GPassGameZoneRecharge passed to setItemRecharge is turned, in
 * executeBindings, into three reward tiers (index 0, 1 and 2), each with a threshold text, colour,
 * background, icon and gift value. The same pass produces a charged-so-far subtitle, a progress
 * value and the title fields sent to the included common-title binding. Setters and change
 * callbacks only raise bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and applies the values to views the
 * constructor located once, and it reruns the included title binding at the end of every pass.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

/**
 * Concrete binding for the recharge card. The public view fields it fills are inherited, and only
 * the root layout is held here, in mboundView0.
 */
public class GpassGameSectionRechargeItemBindingImpl extends GpassGameSectionRechargeItemBinding {

    /**
     * Records that the root view (slot 0) holds one included title layout, stored at slot 13 of
     * the bindings array. The size 21 matches the view count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no bound expression to bindings-array slots 14 to 20, so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"gpass_zone_card_common_title"},
            new int[] {13},
            new int[] {R.layout.gpass_zone_card_common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_background, 14);
        sViewsWithIds.put(R.id.recharge_gift_list_level1, 15);
        sViewsWithIds.put(R.id.fetch_recharge_gift_level1, 16);
        sViewsWithIds.put(R.id.recharge_gift_list_level2, 17);
        sViewsWithIds.put(R.id.fetch_recharge_gift_level2, 18);
        sViewsWithIds.put(R.id.recharge_gift_list_level3, 19);
        sViewsWithIds.put(R.id.fetch_recharge_gift_level3, 20);
    }
    /**
     * Root ConstraintLayout from slot 0. It has no public field, so it is held here only to clear
     * its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassGameSectionRechargeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 21 slots. The private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private GpassGameSectionRechargeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and the included title binding is field 0. Slot
        // 13 holds that nested binding rather than a plain view.
        super(bindingComponent, root, 1
            , (com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.tencent.southpole.welfare.widget.DrawableCenterButton) bindings[16]
            , (com.tencent.southpole.welfare.widget.DrawableCenterButton) bindings[18]
            , (com.tencent.southpole.welfare.widget.DrawableCenterButton) bindings[20]
            , (com.tencent.southpole.common.ui.widget.textview.GradientTextView) bindings[10]
            , (com.tencent.southpole.common.ui.widget.textview.GradientTextView) bindings[11]
            , (com.tencent.southpole.common.ui.widget.textview.GradientTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.tencent.southpole.common.ui.widget.progressbar.RechargeProgress) bindings[3]
            , (android.widget.ImageView) bindings[14]
            );
        // Marks the included title binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.cardCommonTitle);
        // Clears the tags that mapBindings used to find bound views, so no marker tag stays on
        // them.
        this.fanliIcon1.setTag(null);
        this.fanliIcon2.setTag(null);
        this.fanliIcon3.setTag(null);
        this.itemGiftValue1.setTag(null);
        this.itemGiftValue2.setTag(null);
        this.itemGiftValue3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rechargeItemSubtitle.setTag(null);
        this.rechargeItemTitle.setTag(null);
        this.sumLevel1.setTag(null);
        this.sumLevel2.setTag(null);
        this.sumLevel3.setTag(null);
        this.sumProgressBg.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view returns it
        // instead of creating another.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, setting only the invalidate-all bit
                // (flag 2). That bit alone satisfies the 0x6 mask in executeBindings, so every
                // value is recomputed. In the constructor it also overwrites the all-ones start
                // value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included title binding counts too, because executeBindings ends by
        // running it.
        if (cardCommonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any variable id other than itemRecharge, so a caller setting variables by
     * id can tell this layout lacks that variable. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemRecharge == variableId) {
            setItemRecharge((jce.southpole.GPassGameZoneRecharge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemRecharge(@Nullable jce.southpole.GPassGameZoneRecharge ItemRecharge) {
        this.mItemRecharge = ItemRecharge;
        synchronized(this) {
            // Flag 1 marks itemRecharge. It is set even when the same object is passed again, so
            // reassigning an object whose fields changed still forces a full recompute.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the itemRecharge property before the rebind is scheduled.
        notifyPropertyChanged(BR.itemRecharge);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title binding follows the same lifecycle.
        cardCommonTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included title binding, is the only observed field. Any other id
        // returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCardCommonTitle((com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardCommonTitle(com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding CardCommonTitle, int fieldId) {
        // Only an all-fields change sets flag 0 and asks for a rebind; other field ids are
        // ignored. Flag 0 lies outside the 0x6 mask, so such a pass only reruns the included
        // binding through executeBindingsOn.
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
        // Takes and clears the flags under the lock. A setter that runs while the views are being
        // updated sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one object.
        jce.southpole.GPassGameZoneRecharge itemRecharge = mItemRecharge;
        int textColorLevel1 = 0;
        android.graphics.drawable.Drawable textBackgroundLevel1 = null;
        java.lang.String mainTitle = null;
        java.lang.String iconUrlLevel3 = null;
        java.lang.String iconUrlLevel1 = null;
        android.graphics.drawable.Drawable textBackgroundLevel2 = null;
        android.text.SpannableString htmlSubTitle = null;
        int textColorLevel2 = 0;
        int coinMoneyLevel1 = 0;
        int coinMoneyLevel3 = 0;
        android.text.SpannableString needChargeMoneyLevel3 = null;
        java.lang.String recDesc = null;
        android.text.SpannableString chargedMoney = null;
        java.lang.String iconUrlLevel2 = null;
        android.text.SpannableString needChargeMoneyLevel1 = null;
        int coinMoneyLevel2 = 0;
        android.text.SpannableString needChargeMoneyLevel2 = null;
        int progress = 0;
        int textColorLevel3 = 0;
        android.graphics.drawable.Drawable textBackgroundLevel3 = null;
        java.lang.String icon = null;
        java.lang.String giftValueLevel1 = null;
        java.lang.String giftValueLevel2 = null;
        java.lang.String giftValueLevel3 = null;

        // Mask 0x6 covers flag 1 (itemRecharge) and flag 2 (invalidate all), so a change seen only
        // from the title binding (flag 0) skips this block. Each helper call receives itemRecharge
        // even when it is null, along with the tier index 0, 1 or 2. Text helpers also get a
        // template string from the matching view's resources, and background helpers get both a
        // light and a dark drawable, so all three tiers are worked out the same way.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read itemRecharge.textColor(context, 0)
                    textColorLevel1 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.textColor(itemRecharge, getRoot().getContext(),  0);
                    // read itemRecharge.needChargeMoney(sumLevel2.getResources().getString(R.string.luruxy_need_charge), 1)
                    needChargeMoneyLevel2 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.needChargeMoney(itemRecharge, this.sumLevel2.getResources().getString(R.string.luruxy_need_charge),  1);
                    // read itemRecharge.textColor(context, 1)
                    textColorLevel2 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.textColor(itemRecharge, getRoot().getContext(),  1);
                    // read itemRecharge.textBackground(context, 0, light, dark)
                    textBackgroundLevel1 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.textBackground(itemRecharge, getRoot().getContext(),  0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sumLevel1.getContext(), R.drawable.img_fanli_s_light), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sumLevel1.getContext(), R.drawable.img_fanli_s_dark));
                    // read itemRecharge.iconUrl(1)
                    iconUrlLevel2 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.iconUrl(itemRecharge,  1);
                    // read itemRecharge.textBackground(context, 2, light, dark)
                    textBackgroundLevel3 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.textBackground(itemRecharge, getRoot().getContext(),  2, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sumLevel3.getContext(), R.drawable.img_fanli_s_light), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sumLevel3.getContext(), R.drawable.img_fanli_s_dark));
                    // read itemRecharge.iconUrl(2)
                    iconUrlLevel3 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.iconUrl(itemRecharge,  2);
                    // read itemRecharge.needChargeMoney(sumLevel1.getResources().getString(R.string.luruxy_need_charge), 0)
                    needChargeMoneyLevel1 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.needChargeMoney(itemRecharge, this.sumLevel1.getResources().getString(R.string.luruxy_need_charge),  0);
                    // read itemRecharge.needChargeMoney(sumLevel3.getResources().getString(R.string.luruxy_need_charge), 2)
                    needChargeMoneyLevel3 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.needChargeMoney(itemRecharge, this.sumLevel3.getResources().getString(R.string.luruxy_need_charge),  2);
                    // read itemRecharge.textColor(context, 2)
                    textColorLevel3 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.textColor(itemRecharge, getRoot().getContext(),  2);
                    // read itemRecharge.iconUrl(0)
                    iconUrlLevel1 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.iconUrl(itemRecharge,  0);
                    // read itemRecharge.chargedMoney(rechargeItemSubtitle.getResources().getString(R.string.luruxy_already_charge))
                    chargedMoney = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.chargedMoney(itemRecharge, this.rechargeItemSubtitle.getResources().getString(R.string.luruxy_already_charge));
                    // read itemRecharge.textBackground(context, 1, light, dark)
                    textBackgroundLevel2 = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.textBackground(itemRecharge, getRoot().getContext(),  1, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sumLevel2.getContext(), R.drawable.img_fanli_s_light), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sumLevel2.getContext(), R.drawable.img_fanli_s_dark));
                    // read itemRecharge.progress()
                    progress = com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils.progress(itemRecharge);
                    // coinItems and commonInfo stay null when itemRecharge is null. htmlSubTitle
                    // is still called with that null.
                    java.util.ArrayList<jce.southpole.GPassGameZoneRechargeItem> coinItems = null;
                    jce.southpole.GPassGameZoneGift commonInfo = null;
                    if(itemRecharge != null) {
                        // read itemRecharge?.coinItems
                        coinItems = itemRecharge.coinItems;
                        // read itemRecharge?.commonInfo
                        commonInfo = itemRecharge.commonInfo;
                    }
                    // read GPassHtmlUtils.htmlSubTitle(commonInfo)
                    htmlSubTitle = com.tencent.southpole.welfare.utils.GPassHtmlUtils.htmlSubTitle(commonInfo);
                    // Tier items default to null. With a two-entry list, index 2 stays null and
                    // its coin money falls back to 0 below.
                    jce.southpole.GPassGameZoneRechargeItem coinItemsLevel3 = null;
                    jce.southpole.GPassGameZoneRechargeItem coinItemsLevel2 = null;
                    jce.southpole.GPassGameZoneRechargeItem coinItemsLevel1 = null;
                    // getFromList gives null past the end of a non-null list, so a missing entry
                    // is read as missing. Entries beyond the third are ignored.
                    if(coinItems != null) {
                        // read coinItems?.get(0)
                        coinItemsLevel1 = getFromList(coinItems, 0);
                        // read coinItems?.get(2)
                        coinItemsLevel3 = getFromList(coinItems, 2);
                        // read coinItems?.get(1)
                        coinItemsLevel2 = getFromList(coinItems, 1);
                    }
                    // read commonInfo?.recDesc
                    recDesc = null;
                    // read commonInfo?.icon
                    icon = null;
                    // read commonInfo?.mainTitle
                    mainTitle = null;
                    // Without commonInfo, title, icon and description stay null, and the title
                    // views are then given null.
                    if(commonInfo != null) {
                        // read commonInfo?.recDesc
                        recDesc = commonInfo.recDesc;
                        // read commonInfo?.icon
                        icon = commonInfo.icon;
                        // read commonInfo?.mainTitle
                        mainTitle = commonInfo.mainTitle;
                    }
                    // read coinItemsLevel3?.coinMoney
                    coinMoneyLevel3 = 0;
                    // A missing tier gives 0 rather than an error. For a two-entry list,
                    // coinMoneyLevel3 is 0, and its gift value text becomes the luruxy_gift_value
                    // template formatted with 0.
                    if(coinItemsLevel3 != null) {
                        // read coinItemsLevel3?.coinMoney
                        coinMoneyLevel3 = coinItemsLevel3.coinMoney;
                    }
                    // read coinItemsLevel1?.coinMoney
                    coinMoneyLevel1 = 0;
                    if(coinItemsLevel1 != null) {
                        // read coinItemsLevel1?.coinMoney
                        coinMoneyLevel1 = coinItemsLevel1.coinMoney;
                    }
                    // read coinItemsLevel2?.coinMoney
                    coinMoneyLevel2 = 0;
                    if(coinItemsLevel2 != null) {
                        // read coinItemsLevel2?.coinMoney
                        coinMoneyLevel2 = coinItemsLevel2.coinMoney;
                    }
                    // read String.format(itemGiftValue1.getResources().getString(R.string.luruxy_gift_value), coinMoneyLevel1)
                    giftValueLevel1 = java.lang.String.format(this.itemGiftValue1.getResources().getString(R.string.luruxy_gift_value), java.lang.Integer.valueOf(coinMoneyLevel1));
                    // read String.format(itemGiftValue3.getResources().getString(R.string.luruxy_gift_value), coinMoneyLevel3)
                    giftValueLevel3 = java.lang.String.format(this.itemGiftValue3.getResources().getString(R.string.luruxy_gift_value), java.lang.Integer.valueOf(coinMoneyLevel3));
                    // read String.format(itemGiftValue2.getResources().getString(R.string.luruxy_gift_value), coinMoneyLevel2)
                    giftValueLevel2 = java.lang.String.format(this.itemGiftValue2.getResources().getString(R.string.luruxy_gift_value), java.lang.Integer.valueOf(coinMoneyLevel2));
        }
        // Uses the same mask as the computing block, so only freshly computed values are applied.
        // A pass with only flag 0 set leaves these views unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            // The subtitle, icon and title of the included binding come from commonInfo. They take
            // effect when executeBindingsOn runs at the end.
            this.cardCommonTitle.setSubTitleText(htmlSubTitle);
            this.cardCommonTitle.setTitleIcon(icon);
            this.cardCommonTitle.setTitleText(mainTitle);
            // Each tier icon is loaded from its URL, with no placeholder or error drawable passed.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.fanliIcon1, iconUrlLevel1, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false, false);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.fanliIcon2, iconUrlLevel2, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false, false);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.fanliIcon3, iconUrlLevel3, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGiftValue1, giftValueLevel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGiftValue2, giftValueLevel2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemGiftValue3, giftValueLevel3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeItemSubtitle, chargedMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeItemTitle, recDesc);
            // Each sum text gets its background, text and colour together. Tiers 0, 1 and 2 map to
            // sumLevel1, sumLevel2 and sumLevel3.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sumLevel1, textBackgroundLevel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumLevel1, needChargeMoneyLevel1);
            this.sumLevel1.setTextColor(textColorLevel1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sumLevel2, textBackgroundLevel2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumLevel2, needChargeMoneyLevel2);
            this.sumLevel2.setTextColor(textColorLevel2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sumLevel3, textBackgroundLevel3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumLevel3, needChargeMoneyLevel3);
            this.sumLevel3.setTextColor(textColorLevel3);
            this.sumProgressBg.setProgress(progress);
        }
        // Runs the included binding's pending work after the setters above, so the title shows the
        // new values in this same pass. It runs on every pass, whatever flags were set.
        executeBindingsOn(cardCommonTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardCommonTitle
        flag 1 (0x2L): itemRecharge
        flag 2 (0x4L): null
    flag mapping end*/
}
