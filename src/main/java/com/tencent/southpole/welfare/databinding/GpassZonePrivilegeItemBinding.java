/*
 * Holds the views of the gpass_zone_privilege_item layout, an icon and two text views, together
 * with the single EntranceItem bound into them. The static inflate and bind methods produce an
 * instance from the layout resource or from a root view that is already inflated. Callers then
 * pass an item through setItem, which the subclass stores in mItem and applies to the views on its
 * next binding pass.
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

import jce.southpole.EntranceItem;

public abstract class GpassZonePrivilegeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected EntranceItem mItem;

  /**
   * _localFieldCount counts the observable fields the binding watches, and the subclass passes 0;
   * icon, subTitle and title must arrive in this order.
   */
  protected GpassZonePrivilegeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setItem(@Nullable EntranceItem item);

  /**
   * Returns the last item set, which the views may not show until the pending binding pass has
   * run.
   */
  @Nullable
  public EntranceItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static GpassZonePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassZonePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassZonePrivilegeItemBinding>inflateInternal(inflater, R.layout.gpass_zone_privilege_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container.
   */
  @NonNull
  public static GpassZonePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassZonePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GpassZonePrivilegeItemBinding>inflateInternal(inflater, R.layout.gpass_zone_privilege_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated gpass_zone_privilege_item layout.
   */
  public static GpassZonePrivilegeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassZonePrivilegeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GpassZonePrivilegeItemBinding)bind(component, view, R.layout.gpass_zone_privilege_item);
  }
}
