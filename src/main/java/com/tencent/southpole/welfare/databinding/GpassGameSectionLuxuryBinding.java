/*
 * Holds typed references to the views of the gpass_game_section_luxury layout and the
 * GPassGameZoneLuxury value bound to it. Callers get an instance from the static inflate or bind
 * overloads. Each overload either hands the layout id to ViewDataBinding.inflateInternal or bind,
 * or first fills in DataBindingUtil.getDefaultComponent() and delegates. Storing a new value and
 * scheduling the rebind is left to the abstract setLuxuryInfo, while getLuxuryInfo only returns
 * the stored field.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tencent.southpole.welfare.R;

import jce.southpole.GPassGameZoneLuxury;

public abstract class GpassGameSectionLuxuryBinding extends ViewDataBinding {
  /**
   * The binding of the included title layout rather than a plain View, so the title's own
   * variables are set through this object.
   */
  @NonNull
  public final GpassZoneCardCommonTitleBinding cardCommonTitle;

  @NonNull
  public final ViewPager giftContainer;

  @NonNull
  public final ImageButton luxuryLeftGiftArrow;

  @NonNull
  public final ImageButton luxuryRightGiftArrow;

  @NonNull
  public final ImageView vipBackground;

  @Bindable
  protected GPassGameZoneLuxury mLuxuryInfo;

  /**
   * Only stores the views the subclass already resolved; _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected GpassGameSectionLuxuryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GpassZoneCardCommonTitleBinding cardCommonTitle, ViewPager giftContainer,
      ImageButton luxuryLeftGiftArrow, ImageButton luxuryRightGiftArrow,
      ImageView vipBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCommonTitle = cardCommonTitle;
    this.giftContainer = giftContainer;
    this.luxuryLeftGiftArrow = luxuryLeftGiftArrow;
    this.luxuryRightGiftArrow = luxuryRightGiftArrow;
    this.vipBackground = vipBackground;
  }

  /**
   * An implementation has to keep the value in mLuxuryInfo, because getLuxuryInfo reads only that
   * field.
   */
  public abstract void setLuxuryInfo(@Nullable GPassGameZoneLuxury luxuryInfo);

  @Nullable
  public GPassGameZoneLuxury getLuxuryInfo() {
    return mLuxuryInfo;
  }

  @NonNull
  public static GpassGameSectionLuxuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameSectionLuxuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the luxury layout into parent and returns its binding, attaching the root only when
    // attachToParent is true.
    return ViewDataBinding.<GpassGameSectionLuxuryBinding>inflateInternal(inflater, R.layout.gpass_game_section_luxury, parent, attachToParent, component);
  }

  @NonNull
  public static GpassGameSectionLuxuryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameSectionLuxuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root must be added to a view
    // hierarchy by the caller.
    return ViewDataBinding.<GpassGameSectionLuxuryBinding>inflateInternal(inflater, R.layout.gpass_game_section_luxury, null, false, component);
  }

  public static GpassGameSectionLuxuryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameSectionLuxuryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast fails if the view does not come from the
    // luxury layout.
    return (GpassGameSectionLuxuryBinding)bind(component, view, R.layout.gpass_game_section_luxury);
  }
}
