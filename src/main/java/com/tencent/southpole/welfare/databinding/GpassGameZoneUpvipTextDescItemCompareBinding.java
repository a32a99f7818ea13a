/*
 * Binds the gpass_game_zone_upvip_text_desc_item_compare layout to a single UpVipTextCompPrivilege
 * item, with two TextViews and a DrawableCenterButton as handles. The static inflate overloads
 * create the views through ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap an existing view inflated from it. Versions that lack a component pass
 * DataBindingUtil's default. The subclass implements setItem and writes the item's descriptions
 * and an optional start icon into the views.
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

import jce.southpole.UpVipTextCompPrivilege;

public abstract class GpassGameZoneUpvipTextDescItemCompareBinding extends ViewDataBinding {
  @NonNull
  public final TextView otherPrivilegeCompareDesc1;

  @NonNull
  public final TextView otherPrivilegeCompareDesc2;

  @NonNull
  public final DrawableCenterButton otherPrivilegeCompareDesc3;

  /**
   * Holds the item last passed to setItem; it is null until then, and getItem returns it as
   * stored.
   */
  @Bindable
  protected UpVipTextCompPrivilege mItem;

  /**
   * Receives the three views already located and cast, and keeps them without further checks.
   */
  protected GpassGameZoneUpvipTextDescItemCompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView otherPrivilegeCompareDesc1, TextView otherPrivilegeCompareDesc2,
      DrawableCenterButton otherPrivilegeCompareDesc3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherPrivilegeCompareDesc1 = otherPrivilegeCompareDesc1;
    this.otherPrivilegeCompareDesc2 = otherPrivilegeCompareDesc2;
    this.otherPrivilegeCompareDesc3 = otherPrivilegeCompareDesc3;
  }

  /**
   * Implementations store the item and request a rebind, so the views change on the next binding
   * pass and not during this call.
   */
  public abstract void setItem(@Nullable UpVipTextCompPrivilege item);

  @Nullable
  public UpVipTextCompPrivilege getItem() {
    return mItem;
  }

  @NonNull
  public static GpassGameZoneUpvipTextDescItemCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; see the four-argument form for how root and
    // attachToRoot are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneUpvipTextDescItemCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the root
    // itself.
    return ViewDataBinding.<GpassGameZoneUpvipTextDescItemCompareBinding>inflateInternal(inflater, R.layout.gpass_game_zone_upvip_text_desc_item_compare, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameZoneUpvipTextDescItemCompareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneUpvipTextDescItemCompareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GpassGameZoneUpvipTextDescItemCompareBinding>inflateInternal(inflater, R.layout.gpass_game_zone_upvip_text_desc_item_compare, null, false, component);
  }

  public static GpassGameZoneUpvipTextDescItemCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameZoneUpvipTextDescItemCompareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating new views.
    return (GpassGameZoneUpvipTextDescItemCompareBinding)bind(component, view, R.layout.gpass_game_zone_upvip_text_desc_item_compare);
  }
}
