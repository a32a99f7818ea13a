/*
 * Declares the binding type for one gift row: the gift-name text view, the gift icon view and the
 * GiftItem being shown. Its static factories either inflate the row layout or attach to a view
 * already inflated from it, and a subclass supplies setGiftItem and the binding logic.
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

import com.tencent.southpole.welfare.R;

import jce.southpole.GiftItem;

public abstract class GpassGameSectionRechargeItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final ImageView giftIcon;

  /**
   * Holds the last gift passed to setGiftItem. getGiftItem returns it as is, or null until one is
   * set.
   */
  @Bindable
  protected GiftItem mGiftItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass in this
   * document passes 0. The view references come from the subclass's mapped bindings.
   */
  protected GpassGameSectionRechargeItemGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView giftDesc, ImageView giftIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftDesc = giftDesc;
    this.giftIcon = giftIcon;
  }

  public abstract void setGiftItem(@Nullable GiftItem giftItem);

  @Nullable
  public GiftItem getGiftItem() {
    return mGiftItem;
  }

  @NonNull
  public static GpassGameSectionRechargeItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot follows LayoutInflater, so true adds the
    // row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionRechargeItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassGameSectionRechargeItemGiftBinding>inflateInternal(inflater, R.layout.gpass_game_section_recharge_item_gift, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameSectionRechargeItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionRechargeItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<GpassGameSectionRechargeItemGiftBinding>inflateInternal(inflater, R.layout.gpass_game_section_recharge_item_gift, null, false, component);
  }

  public static GpassGameSectionRechargeItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameSectionRechargeItemGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from the gift row layout. The cast narrows the returned
    // binding to this type.
    return (GpassGameSectionRechargeItemGiftBinding)bind(component, view, R.layout.gpass_game_section_recharge_item_gift);
  }
}
