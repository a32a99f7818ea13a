/*
 * Binds the gpass_game_zone_upvip_text_desc_compare_header layout to one UpVipTextCompModule item,
 * exposing two TextViews and a DrawableCenterButton as final handles. Every inflate overload
 * resolves to ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * resolves to ViewDataBinding.bind with the same id. Overloads that take no component use
 * DataBindingUtil's default one. The subclass implements setItem and fills the three views from
 * the item's name, compareName and privilegeName.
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

import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.widget.DrawableCenterButton;

import jce.southpole.UpVipTextCompModule;

public abstract class GpassGameZoneUpvipTextDescCompareHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView otherPrivilegeCompareDesc1;

  @NonNull
  public final TextView otherPrivilegeCompareDesc2;

  @NonNull
  public final DrawableCenterButton otherPrivilegeCompareDesc3;

  /**
   * Holds the item last passed to setItem; it is null until then, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected UpVipTextCompModule mItem;

  /**
   * The three views arrive already cast by the subclass; this constructor only keeps them.
   */
  protected GpassGameZoneUpvipTextDescCompareHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView otherPrivilegeCompareDesc1, TextView otherPrivilegeCompareDesc2,
      DrawableCenterButton otherPrivilegeCompareDesc3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherPrivilegeCompareDesc1 = otherPrivilegeCompareDesc1;
    this.otherPrivilegeCompareDesc2 = otherPrivilegeCompareDesc2;
    this.otherPrivilegeCompareDesc3 = otherPrivilegeCompareDesc3;
  }

  /**
   * Stores the item and schedules a rebind, so the three texts update on the next binding pass.
   */
  public abstract void setItem(@Nullable UpVipTextCompModule item);

  @Nullable
  public UpVipTextCompModule getItem() {
    return mItem;
  }

  @NonNull
  public static GpassGameZoneUpvipTextDescCompareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneUpvipTextDescCompareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent only
    // supplies layout params.
    return ViewDataBinding.<GpassGameZoneUpvipTextDescCompareHeaderBinding>inflateInternal(inflater, R.layout.gpass_game_zone_upvip_text_desc_compare_header, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameZoneUpvipTextDescCompareHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneUpvipTextDescCompareHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is returned detached.
    return ViewDataBinding.<GpassGameZoneUpvipTextDescCompareHeaderBinding>inflateInternal(inflater, R.layout.gpass_game_zone_upvip_text_desc_compare_header, null, false, component);
  }

  public static GpassGameZoneUpvipTextDescCompareHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameZoneUpvipTextDescCompareHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (GpassGameZoneUpvipTextDescCompareHeaderBinding)bind(component, view, R.layout.gpass_game_zone_upvip_text_desc_compare_header);
  }
}
