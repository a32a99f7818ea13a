/*
 * Typed entry point for gpass_dialog_activate_games_item, whose one piece of data is a GameInfo
 * item. The inflate methods build new views from the layout resource, and bind wraps an existing
 * view. The overloads that take no component pass the default component on to the deprecated ones.
 * The item is held in mItem, read back by getItem, and written by the subclass's setItem, which
 * also schedules the views to refresh.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

/**
 * Binding for gpass_dialog_activate_games_item: one game of the activate dialog.
 */
public abstract class GpassDialogActivateGamesItemBinding extends ViewDataBinding {
  @Bindable
  protected jce.southpole.GameInfo mItem;

  /**
   * No views are exposed as fields, because the layout has none with an id that callers need.
   */
  protected GpassDialogActivateGamesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can set its dirty flag and request a rebind along with
   * storing the value.
   */
  public abstract void setItem(@Nullable jce.southpole.GameInfo item);

  @Nullable
  public jce.southpole.GameInfo getItem() {
    // Returns the last value given to setItem, or null before any call; the views may not show it
    // until the pending pass runs.
    return mItem;
  }

  @NonNull
  public static GpassDialogActivateGamesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassDialogActivateGamesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the new row.
    return ViewDataBinding.<GpassDialogActivateGamesItemBinding>inflateInternal(inflater, R.layout.gpass_dialog_activate_games_item, root, attachToRoot, component);
  }

  @NonNull
  public static GpassDialogActivateGamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassDialogActivateGamesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GpassDialogActivateGamesItemBinding>inflateInternal(inflater, R.layout.gpass_dialog_activate_games_item, null, false, component);
  }

  public static GpassDialogActivateGamesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassDialogActivateGamesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from gpass_dialog_activate_games_item.
    return (GpassDialogActivateGamesItemBinding)bind(component, view, R.layout.gpass_dialog_activate_games_item);
  }
}
