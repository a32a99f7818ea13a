/*
 * Abstract view-holder for gpass_game_section_identity. It holds a get-gift button, the binding of
 * an included common-title layout, a RecyclerView for gift items, a VIP background image and a
 * bindable GPassGameZoneIdentity. Callers create it through the inflate or bind helpers and set
 * the identity with setIdentityPrivilege, which the subclass implements. commonTitle is a binding
 * object, not a view, so its text is changed through its own setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.widget.DrawableCenterButton;

import jce.southpole.GPassGameZoneIdentity;

public abstract class GpassGameSectionIdentityBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterButton buttonGetGift;

  /**
   * Binding of the included title layout. The subclass registers it as a contained binding and
   * forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final GpassZoneCardCommonTitleBinding commonTitle;

  @NonNull
  public final RecyclerView identityGiftItems;

  @NonNull
  public final ImageView vipBackground;

  /**
   * Null until setIdentityPrivilege runs; getIdentityPrivilege returns it unchanged.
   */
  @Bindable
  protected GPassGameZoneIdentity mIdentityPrivilege;

  /**
   * _localFieldCount counts the observed fields; the shown subclass passes 1, for the included
   * title binding.
   */
  protected GpassGameSectionIdentityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableCenterButton buttonGetGift,
      GpassZoneCardCommonTitleBinding commonTitle, RecyclerView identityGiftItems,
      ImageView vipBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetGift = buttonGetGift;
    this.commonTitle = commonTitle;
    this.identityGiftItems = identityGiftItems;
    this.vipBackground = vipBackground;
  }

  public abstract void setIdentityPrivilege(@Nullable GPassGameZoneIdentity identityPrivilege);

  @Nullable
  public GPassGameZoneIdentity getIdentityPrivilege() {
    return mIdentityPrivilege;
  }

  @NonNull
  public static GpassGameSectionIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given DataBindingComponent through. The overloads without that argument use
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static GpassGameSectionIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassGameSectionIdentityBinding>inflateInternal(inflater, R.layout.gpass_game_section_identity, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameSectionIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GpassGameSectionIdentityBinding>inflateInternal(inflater, R.layout.gpass_game_section_identity, null, false, component);
  }

  /**
   * Wraps a view already inflated from gpass_game_section_identity instead of inflating a new one.
   */
  public static GpassGameSectionIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameSectionIdentityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GpassGameSectionIdentityBinding)bind(component, view, R.layout.gpass_game_section_identity);
  }
}
