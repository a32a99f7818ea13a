/*
 * Declares the binding type for the surprise card. It holds public references to the card's
 * button, included common-title binding, images, description text and gift RecyclerView, plus the
 * GPassGameZoneSurprise being shown. Static factories inflate the card layout or bind to one
 * already inflated, and a subclass supplies setSurpriseInfo and decides which views are bound.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.widget.DrawableCenterButton;

import jce.southpole.GPassGameZoneSurprise;

public abstract class GpassGameSectionSurpriseBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterButton buttonGetGift;

  /**
   * A nested binding for the included title layout rather than a view, so its own setters and
   * bindings belong to that object.
   */
  @NonNull
  public final GpassZoneCardCommonTitleBinding commonTitle;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivBoxBg;

  @NonNull
  public final ImageView spBackground;

  @NonNull
  public final TextView surpriseDes;

  @NonNull
  public final RecyclerView surpriseGiftItems;

  @NonNull
  public final ImageView vipBackground;

  /**
   * Last value passed to setSurpriseInfo. getSurpriseInfo returns it, or null until one is set.
   */
  @Bindable
  protected GPassGameZoneSurprise mSurpriseInfo;

  /**
   * The views arrive already resolved by the subclass, and this constructor only stores them.
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected GpassGameSectionSurpriseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableCenterButton buttonGetGift,
      GpassZoneCardCommonTitleBinding commonTitle, ImageView ivBox, ImageView ivBoxBg,
      ImageView spBackground, TextView surpriseDes, RecyclerView surpriseGiftItems,
      ImageView vipBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetGift = buttonGetGift;
    this.commonTitle = commonTitle;
    this.ivBox = ivBox;
    this.ivBoxBg = ivBoxBg;
    this.spBackground = spBackground;
    this.surpriseDes = surpriseDes;
    this.surpriseGiftItems = surpriseGiftItems;
    this.vipBackground = vipBackground;
  }

  public abstract void setSurpriseInfo(@Nullable GPassGameZoneSurprise surpriseInfo);

  @Nullable
  public GPassGameZoneSurprise getSurpriseInfo() {
    return mSurpriseInfo;
  }

  @NonNull
  public static GpassGameSectionSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the card is added to root, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassGameSectionSurpriseBinding>inflateInternal(inflater, R.layout.gpass_game_section_surprise, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameSectionSurpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no container layout parameters apply.
    return ViewDataBinding.<GpassGameSectionSurpriseBinding>inflateInternal(inflater, R.layout.gpass_game_section_surprise, null, false, component);
  }

  public static GpassGameSectionSurpriseBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the surprise card layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameSectionSurpriseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GpassGameSectionSurpriseBinding)bind(component, view, R.layout.gpass_game_section_surprise);
  }
}
