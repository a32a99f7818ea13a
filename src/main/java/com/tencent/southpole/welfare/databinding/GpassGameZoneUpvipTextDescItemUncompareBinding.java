/*
 * Holds the two text views of the row for other, uncompared privileges in the game zone's UPVIP
 * text description, plus the UpVipTextPrivilege bound to them as item. The inflate overloads
 * create the row's layout, and the bind overloads wrap an existing view. Both return the concrete
 * subclass through ViewDataBinding, and that subclass's setItem fills both texts. Unlike the
 * key-privilege row, this row has no image view and no visibility switching.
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

import jce.southpole.UpVipTextPrivilege;

/**
 * 游戏专区，UPVIP 文字描述，其它特权。
 */
@SuppressWarnings("unused")
public abstract class GpassGameZoneUpvipTextDescItemUncompareBinding extends ViewDataBinding {
  public final TextView otherPrivilegeUncompareDesc1;

  public final TextView otherPrivilegeUncompareDesc2;

  /**
   * Read by getItem and written only through setItem; null until an item is set.
   */
  @Bindable
  protected UpVipTextPrivilege mItem;

  protected GpassGameZoneUpvipTextDescItemUncompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView otherPrivilegeUncompareDesc1,
      TextView otherPrivilegeUncompareDesc2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherPrivilegeUncompareDesc1 = otherPrivilegeUncompareDesc1;
    this.otherPrivilegeUncompareDesc2 = otherPrivilegeUncompareDesc2;
  }

  /**
   * The shown implementation stores the item, including null, and defers view updates to a rebind.
   */
  public abstract void setItem(@Nullable UpVipTextPrivilege item);

  @Nullable
  public UpVipTextPrivilege getItem() {
    return mItem;
  }

  @NonNull
  public static GpassGameZoneUpvipTextDescItemUncompareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneUpvipTextDescItemUncompareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The inflated row joins root only when attachToRoot is true.
    return ViewDataBinding.<GpassGameZoneUpvipTextDescItemUncompareBinding>inflateInternal(inflater, R.layout.gpass_game_zone_upvip_text_desc_item_uncompare, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameZoneUpvipTextDescItemUncompareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneUpvipTextDescItemUncompareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the caller adds the
    // view.
    return ViewDataBinding.<GpassGameZoneUpvipTextDescItemUncompareBinding>inflateInternal(inflater, R.layout.gpass_game_zone_upvip_text_desc_item_uncompare, null, false, component);
  }

  @NonNull
  public static GpassGameZoneUpvipTextDescItemUncompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneUpvipTextDescItemUncompareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this row's layout for the returned binding to be of this
    // type.
    return (GpassGameZoneUpvipTextDescItemUncompareBinding)bind(component, view, R.layout.gpass_game_zone_upvip_text_desc_item_uncompare);
  }
}
