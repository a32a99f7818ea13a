/*
 * Holds the views of one game row inside a game collection: icon, title, subtitle and a button,
 * plus the GameInfo bound as item. The inflate overloads create the row's layout, and the bind
 * overloads wrap an existing view. Either way, ViewDataBinding returns the concrete subclass,
 * whose setItem schedules the icon and texts to be filled from the GameInfo.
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

import jce.southpole.GameInfo;

/**
 * 游戏合集内的游戏Item
 */
@SuppressWarnings("unused")
public abstract class GpassGamelistGameItemBinding extends ViewDataBinding {
  /**
   * A TextView used as a button; the subclass styles it through GPassBindingAdaptersKt.loadImage
   * and does not fill it from the item.
   */
  public final TextView button;

  public final ImageView gameIcon;

  public final TextView subTitle;

  public final TextView title;

  /**
   * Read by getItem and written by setItem; null until set.
   */
  @Bindable
  protected GameInfo mItem;

  protected GpassGamelistGameItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button, ImageView gameIcon, TextView subTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.gameIcon = gameIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * The shown implementation stores the item and defers view updates to a rebind.
   */
  public abstract void setItem(@Nullable GameInfo item);

  @Nullable
  public GameInfo getItem() {
    return mItem;
  }

  @NonNull
  public static GpassGamelistGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGamelistGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row joins root only when attachToRoot is true.
    return ViewDataBinding.<GpassGamelistGameItemBinding>inflateInternal(inflater, R.layout.gpass_gamelist_game_item, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGamelistGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGamelistGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view.
    return ViewDataBinding.<GpassGamelistGameItemBinding>inflateInternal(inflater, R.layout.gpass_gamelist_game_item, null, false, component);
  }

  @NonNull
  public static GpassGamelistGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGamelistGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this row's layout.
    return (GpassGamelistGameItemBinding)bind(component, view, R.layout.gpass_gamelist_game_item);
  }
}
