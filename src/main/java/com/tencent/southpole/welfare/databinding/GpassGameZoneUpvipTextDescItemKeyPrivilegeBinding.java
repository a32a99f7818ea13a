/*
 * Holds the views of the key-privilege row in the game zone's UPVIP text description, together
 * with the UpVipTextPrivilege it shows. The inflate overloads create the row's layout, and the
 * bind overloads wrap a view that is already inflated. Both paths go through the ViewDataBinding
 * base, which returns the concrete subclass that implements setPrivilege. After getting the
 * binding, a caller sets the privilege, and the subclass turns it into text, visibility and an
 * image on the three view fields.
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

import jce.southpole.UpVipTextPrivilege;

/**
 * 游戏专区，UPVIP 文字描述，关键特权
 */
@SuppressWarnings("unused")
public abstract class GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding extends ViewDataBinding {
  public final TextView keyPrivilegeDesc1;

  public final TextView keyPrivilegeDesc2;

  /**
   * Shown in place of the second text view when the privilege is an image; the subclass makes
   * these two views visible in turn, never together.
   */
  public final ImageView keyPrivilegeImageDesc2;

  /**
   * Read by getPrivilege and written only through setPrivilege, so it stays null until a privilege
   * is set.
   */
  @Bindable
  protected UpVipTextPrivilege mPrivilege;

  protected GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView keyPrivilegeDesc1, TextView keyPrivilegeDesc2,
      ImageView keyPrivilegeImageDesc2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyPrivilegeDesc1 = keyPrivilegeDesc1;
    this.keyPrivilegeDesc2 = keyPrivilegeDesc2;
    this.keyPrivilegeImageDesc2 = keyPrivilegeImageDesc2;
  }

  /**
   * The shown implementation accepts null, stores the value, marks it dirty and requests a rebind
   * instead of writing the views at once.
   */
  public abstract void setPrivilege(@Nullable UpVipTextPrivilege privilege);

  @Nullable
  public UpVipTextPrivilege getPrivilege() {
    return mPrivilege;
  }

  @NonNull
  public static GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this row's layout into root; the row is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding>inflateInternal(inflater, R.layout.gpass_game_zone_upvip_text_desc_item_key_privilege, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean no parent layout params are applied, and the caller must add the
    // root view itself.
    return ViewDataBinding.<GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding>inflateInternal(inflater, R.layout.gpass_game_zone_upvip_text_desc_item_key_privilege, null, false, component);
  }

  @NonNull
  public static GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in should be the root of this row's layout, so that the returned binding is
    // of this type.
    return (GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding)bind(component, view, R.layout.gpass_game_zone_upvip_text_desc_item_key_privilege);
  }
}
