/*
 * Abstract view-holder for one gift-item layout. It holds an icon image, an animation-light view
 * and a bindable GiftItem whose icon URL the subclass loads into the icon. Instances come from the
 * inflate overloads or from bind on an existing view. setGiftItem, implemented in the subclass, is
 * how the shown item changes.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

import jce.southpole.GiftItem;

public abstract class GpassGameSectionIdentityGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftIcon;

  /**
   * Located by id only; the shown subclass writes no bound values to it.
   */
  @NonNull
  public final View vAnimLight;

  /**
   * Null before setGiftItem is first called; getGiftItem returns it as is.
   */
  @Bindable
  protected GiftItem mGiftItem;

  /**
   * The shown subclass passes a local field count of 0, as it observes no fields.
   */
  protected GpassGameSectionIdentityGiftItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView giftIcon, View vAnimLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftIcon = giftIcon;
    this.vAnimLight = vAnimLight;
  }

  public abstract void setGiftItem(@Nullable GiftItem giftItem);

  @Nullable
  public GiftItem getGiftItem() {
    return mGiftItem;
  }

  /**
   * With attachToRoot true the inflated root is added to root at once. With false, root only lends
   * layout parameters.
   */
  @NonNull
  public static GpassGameSectionIdentityGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionIdentityGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassGameSectionIdentityGiftItemBinding>inflateInternal(inflater, R.layout.gpass_game_section_identity_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameSectionIdentityGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionIdentityGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GpassGameSectionIdentityGiftItemBinding>inflateInternal(inflater, R.layout.gpass_game_section_identity_gift_item, null, false, component);
  }

  public static GpassGameSectionIdentityGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameSectionIdentityGiftItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GpassGameSectionIdentityGiftItemBinding)bind(component, view, R.layout.gpass_game_section_identity_gift_item);
  }
}
