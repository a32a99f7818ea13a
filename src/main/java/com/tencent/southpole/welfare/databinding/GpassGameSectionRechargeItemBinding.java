/*
 * Declares the abstract binding for the gpass_game_section_recharge_item layout. It holds final
 * references to the layout's views, the included title binding and a bindable
 * GPassGameZoneRecharge model. Static factories inflate the layout or bind an existing view, and
 * they pass the same layout id to ViewDataBinding. Views reach the fields only through the
 * protected constructor of a subclass, which also implements setItemRecharge; getItemRecharge just
 * returns the stored field. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GpassGameSectionRechargeItemBinding extends ViewDataBinding  {

    /**
     * This is the binding of the included title layout, not a View; its own views are reached
     * through it.
     */
    @NonNull
    public final com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding cardCommonTitle;
    @NonNull
    public final android.widget.ImageView fanliIcon1;
    @NonNull
    public final android.widget.ImageView fanliIcon2;
    @NonNull
    public final android.widget.ImageView fanliIcon3;
    /**
     * Levels 1 to 3 each have a button, a gift value text, a gift list and a sum label. The number
     * in each name tells which level a field belongs to.
     */
    @NonNull
    public final com.tencent.southpole.welfare.widget.DrawableCenterButton fetchRechargeGiftLevel1;
    @NonNull
    public final com.tencent.southpole.welfare.widget.DrawableCenterButton fetchRechargeGiftLevel2;
    @NonNull
    public final com.tencent.southpole.welfare.widget.DrawableCenterButton fetchRechargeGiftLevel3;
    @NonNull
    public final com.tencent.southpole.common.ui.widget.textview.GradientTextView itemGiftValue1;
    @NonNull
    public final com.tencent.southpole.common.ui.widget.textview.GradientTextView itemGiftValue2;
    @NonNull
    public final com.tencent.southpole.common.ui.widget.textview.GradientTextView itemGiftValue3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rechargeGiftListLevel1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rechargeGiftListLevel2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rechargeGiftListLevel3;
    @NonNull
    public final android.widget.TextView rechargeItemSubtitle;
    @NonNull
    public final android.widget.TextView rechargeItemTitle;
    @NonNull
    public final android.widget.TextView sumLevel1;
    @NonNull
    public final android.widget.TextView sumLevel2;
    @NonNull
    public final android.widget.TextView sumLevel3;
    @NonNull
    public final com.tencent.southpole.common.ui.widget.progressbar.RechargeProgress sumProgressBg;
    @NonNull
    public final android.widget.ImageView vipBackground;
    /**
     * Written only by subclass code through setItemRecharge, read back unchanged by
     * getItemRecharge, and may be null.
     */
    @Bindable
    protected jce.southpole.GPassGameZoneRecharge mItemRecharge;

    /**
     * Only stores the references it is given. _localFieldCount goes to ViewDataBinding, which uses
     * it to size the set of fields it observes.
     */
    protected GpassGameSectionRechargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding cardCommonTitle
        , android.widget.ImageView fanliIcon1
        , android.widget.ImageView fanliIcon2
        , android.widget.ImageView fanliIcon3
        , com.tencent.southpole.welfare.widget.DrawableCenterButton fetchRechargeGiftLevel1
        , com.tencent.southpole.welfare.widget.DrawableCenterButton fetchRechargeGiftLevel2
        , com.tencent.southpole.welfare.widget.DrawableCenterButton fetchRechargeGiftLevel3
        , com.tencent.southpole.common.ui.widget.textview.GradientTextView itemGiftValue1
        , com.tencent.southpole.common.ui.widget.textview.GradientTextView itemGiftValue2
        , com.tencent.southpole.common.ui.widget.textview.GradientTextView itemGiftValue3
        , androidx.recyclerview.widget.RecyclerView rechargeGiftListLevel1
        , androidx.recyclerview.widget.RecyclerView rechargeGiftListLevel2
        , androidx.recyclerview.widget.RecyclerView rechargeGiftListLevel3
        , android.widget.TextView rechargeItemSubtitle
        , android.widget.TextView rechargeItemTitle
        , android.widget.TextView sumLevel1
        , android.widget.TextView sumLevel2
        , android.widget.TextView sumLevel3
        , com.tencent.southpole.common.ui.widget.progressbar.RechargeProgress sumProgressBg
        , android.widget.ImageView vipBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardCommonTitle = cardCommonTitle;
        this.fanliIcon1 = fanliIcon1;
        this.fanliIcon2 = fanliIcon2;
        this.fanliIcon3 = fanliIcon3;
        this.fetchRechargeGiftLevel1 = fetchRechargeGiftLevel1;
        this.fetchRechargeGiftLevel2 = fetchRechargeGiftLevel2;
        this.fetchRechargeGiftLevel3 = fetchRechargeGiftLevel3;
        this.itemGiftValue1 = itemGiftValue1;
        this.itemGiftValue2 = itemGiftValue2;
        this.itemGiftValue3 = itemGiftValue3;
        this.rechargeGiftListLevel1 = rechargeGiftListLevel1;
        this.rechargeGiftListLevel2 = rechargeGiftListLevel2;
        this.rechargeGiftListLevel3 = rechargeGiftListLevel3;
        this.rechargeItemSubtitle = rechargeItemSubtitle;
        this.rechargeItemTitle = rechargeItemTitle;
        this.sumLevel1 = sumLevel1;
        this.sumLevel2 = sumLevel2;
        this.sumLevel3 = sumLevel3;
        this.sumProgressBg = sumProgressBg;
        this.vipBackground = vipBackground;
    }

    /**
     * Implemented by the subclass; this class only declares the setter.
     */
    public abstract void setItemRecharge(@Nullable jce.southpole.GPassGameZoneRecharge ItemRecharge);

    @Nullable
    public jce.southpole.GPassGameZoneRecharge getItemRecharge() {
        return mItemRecharge;
    }

    /**
     * Inflates with the default component. When attachToRoot is true, the new view is added to
     * root.
     */
    @NonNull
    public static com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that lets the caller supply the binding component instead of the default
     * one.
     */
    @NonNull
    @Deprecated
    public static com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GpassGameSectionRechargeItemBinding>inflateInternal(inflater, com.tencent.southpole.welfare.R.layout.gpass_game_section_recharge_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the new view is not attached anywhere.
     */
    @NonNull
    public static com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the parentless inflate, but with a caller-supplied component.
     */
    @NonNull
    @Deprecated
    public static com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GpassGameSectionRechargeItemBinding>inflateInternal(inflater, com.tencent.southpole.welfare.R.layout.gpass_game_section_recharge_item, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from gpass_game_section_recharge_item.
        return (GpassGameSectionRechargeItemBinding)bind(component, view, com.tencent.southpole.welfare.R.layout.gpass_game_section_recharge_item);
    }
}
