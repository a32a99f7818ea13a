/*
 * Holds typed references to the views of the gpass_game_section_luxury_gift_item layout and the
 * GPassGameZoneLuxuryItem bound to it. Instances come from the static inflate or bind overloads.
 * Each overload either hands the layout id to ViewDataBinding.inflateInternal or bind, or fills in
 * DataBindingUtil.getDefaultComponent() and delegates. Storing a value is left to the abstract
 * setLuxuryItemInfo; getLuxuryItemInfo only returns the stored field.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.widget.DrawableCenterButton;

import jce.southpole.GPassGameZoneLuxuryItem;

public abstract class GpassGameSectionLuxuryGiftItemBinding extends ViewDataBinding {
  /**
   * These are view references only; the subclass binds text to title and subtitle.
   */
  @NonNull
  public final DrawableCenterButton buttonGetGift;

  /**
   * No expression in this binding fills either RecyclerView, so any content they show has to be
   * attached through these references.
   */
  @NonNull
  public final RecyclerView levelControllers;

  @NonNull
  public final RecyclerView luxuryListGifts;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected GPassGameZoneLuxuryItem mLuxuryItemInfo;

  /**
   * Stores the views the subclass resolved; _localFieldCount is the number of observed fields for
   * the base class.
   */
  protected GpassGameSectionLuxuryGiftItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableCenterButton buttonGetGift, RecyclerView levelControllers,
      RecyclerView luxuryListGifts, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetGift = buttonGetGift;
    this.levelControllers = levelControllers;
    this.luxuryListGifts = luxuryListGifts;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * An implementation has to keep the value in mLuxuryItemInfo, because the getter reads only that
   * field.
   */
  public abstract void setLuxuryItemInfo(@Nullable GPassGameZoneLuxuryItem luxuryItemInfo);

  @Nullable
  public GPassGameZoneLuxuryItem getLuxuryItemInfo() {
    return mLuxuryItemInfo;
  }

  @NonNull
  public static GpassGameSectionLuxuryGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameSectionLuxuryGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the gift item layout into parent and returns its binding, attaching only when
    // attachToParent is true.
    return ViewDataBinding.<GpassGameSectionLuxuryGiftItemBinding>inflateInternal(inflater, R.layout.gpass_game_section_luxury_gift_item, parent, attachToParent, component);
  }

  @NonNull
  public static GpassGameSectionLuxuryGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameSectionLuxuryGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the root.
    return ViewDataBinding.<GpassGameSectionLuxuryGiftItemBinding>inflateInternal(inflater, R.layout.gpass_game_section_luxury_gift_item, null, false, component);
  }

  public static GpassGameSectionLuxuryGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameSectionLuxuryGiftItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast fails if the view does not come from the gift item
    // layout.
    return (GpassGameSectionLuxuryGiftItemBinding)bind(component, view, R.layout.gpass_game_section_luxury_gift_item);
  }
}
