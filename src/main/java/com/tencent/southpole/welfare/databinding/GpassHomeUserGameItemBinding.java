/*
 * Typed entry point for gpass_home_user_game_item, whose one piece of data is a GPassGameInfo
 * named game. The inflate methods build new views from the layout resource, and bind wraps an
 * existing view. The overloads without a component pass the default component on to the deprecated
 * overloads. The game is kept in mGame; getGame reads it, and the subclass's setGame writes it and
 * schedules a refresh.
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
 * Binding for gpass_home_user_game_item: the icon of one of the user's games.
 */
public abstract class GpassHomeUserGameItemBinding extends ViewDataBinding {
  @Bindable
  protected jce.southpole.GPassGameInfo mGame;

  /**
   * The constructor only forwards to ViewDataBinding; the layout exposes no view fields.
   */
  protected GpassHomeUserGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can set its dirty flag and request a rebind together with the
   * store.
   */
  public abstract void setGame(@Nullable jce.southpole.GPassGameInfo game);

  @Nullable
  public jce.southpole.GPassGameInfo getGame() {
    // Returns the last value given to setGame, or null before any call.
    return mGame;
  }

  @NonNull
  public static GpassHomeUserGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomeUserGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the new icon view.
    return ViewDataBinding.<GpassHomeUserGameItemBinding>inflateInternal(inflater, R.layout.gpass_home_user_game_item, root, attachToRoot, component);
  }

  @NonNull
  public static GpassHomeUserGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomeUserGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GpassHomeUserGameItemBinding>inflateInternal(inflater, R.layout.gpass_home_user_game_item, null, false, component);
  }

  public static GpassHomeUserGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassHomeUserGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from gpass_home_user_game_item.
    return (GpassHomeUserGameItemBinding)bind(component, view, R.layout.gpass_home_user_game_item);
  }
}
