/*
 * Holds typed references to the views of the gpass_game_section_recharge_coin layout and the
 * GPassGameZoneCoinRecharge bound to it. Instances come from the static inflate or bind overloads.
 * Each overload either hands the layout id to ViewDataBinding.inflateInternal or bind, or fills in
 * DataBindingUtil.getDefaultComponent() and delegates. Storing a new value is left to the abstract
 * setCoinRecharge, while getCoinRecharge only returns the stored field.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.common.ui.widget.progressbar.RechargeProgress;
import com.tencent.southpole.welfare.R;

import jce.southpole.GPassGameZoneCoinRecharge;

public abstract class GpassGameSectionRechargeCoinBinding extends ViewDataBinding {
  /**
   * The binding of the included title layout, not a plain View, so the title's own variables are
   * reached through it.
   */
  @NonNull
  public final GpassZoneCardCommonTitleBinding commonTitle;

  /**
   * fanliIcon1 to 3 and sumLevel1 to 3 are matched in name only; nothing in this class ties them
   * to fields of the bound value.
   */
  @NonNull
  public final ImageView fanliIcon1;

  @NonNull
  public final ImageView fanliIcon2;

  @NonNull
  public final ImageView fanliIcon3;

  @NonNull
  public final TextView sumLevel1;

  @NonNull
  public final TextView sumLevel2;

  @NonNull
  public final TextView sumLevel3;

  /**
   * A RechargeProgress widget from the common UI module, exposed as a plain reference with no
   * value bound to it in this class.
   */
  @NonNull
  public final RechargeProgress sumProgressBg;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvRec;

  @NonNull
  public final ImageView vipBackground;

  @Bindable
  protected GPassGameZoneCoinRecharge mCoinRecharge;

  /**
   * Takes the eleven views already resolved by the subclass and only stores them; _localFieldCount
   * is the number of observed fields for the base class.
   */
  protected GpassGameSectionRechargeCoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GpassZoneCardCommonTitleBinding commonTitle, ImageView fanliIcon1,
      ImageView fanliIcon2, ImageView fanliIcon3, TextView sumLevel1, TextView sumLevel2,
      TextView sumLevel3, RechargeProgress sumProgressBg, TextView textView5, TextView tvRec,
      ImageView vipBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.fanliIcon1 = fanliIcon1;
    this.fanliIcon2 = fanliIcon2;
    this.fanliIcon3 = fanliIcon3;
    this.sumLevel1 = sumLevel1;
    this.sumLevel2 = sumLevel2;
    this.sumLevel3 = sumLevel3;
    this.sumProgressBg = sumProgressBg;
    this.textView5 = textView5;
    this.tvRec = tvRec;
    this.vipBackground = vipBackground;
  }

  /**
   * An implementation has to keep the value in mCoinRecharge, because getCoinRecharge reads only
   * that field.
   */
  public abstract void setCoinRecharge(@Nullable GPassGameZoneCoinRecharge coinRecharge);

  @Nullable
  public GPassGameZoneCoinRecharge getCoinRecharge() {
    return mCoinRecharge;
  }

  @NonNull
  public static GpassGameSectionRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameSectionRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the recharge layout into parent and returns its binding, attaching the root only
    // when attachToParent is true.
    return ViewDataBinding.<GpassGameSectionRechargeCoinBinding>inflateInternal(inflater, R.layout.gpass_game_section_recharge_coin, parent, attachToParent, component);
  }

  @NonNull
  public static GpassGameSectionRechargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameSectionRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement of the root to the caller.
    return ViewDataBinding.<GpassGameSectionRechargeCoinBinding>inflateInternal(inflater, R.layout.gpass_game_section_recharge_coin, null, false, component);
  }

  public static GpassGameSectionRechargeCoinBinding bind(@NonNull View view) {
    // Wraps an existing view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameSectionRechargeCoinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view does not come from the recharge layout.
    return (GpassGameSectionRechargeCoinBinding)bind(component, view, R.layout.gpass_game_section_recharge_coin);
  }
}
