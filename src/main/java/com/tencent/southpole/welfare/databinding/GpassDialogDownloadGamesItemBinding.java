/*
 * Declares the binding for one row of the download-games list: a download button, an icon and a
 * title. It also holds a bindable GameInfo item that the concrete subclass renders into those
 * views. Static inflate and bind factories resolve the gpass_dialog_download_games_item layout
 * through the data binding runtime. A caller can therefore inflate one binding per row and call
 * setItem each time that row shows a different game.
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

public abstract class GpassDialogDownloadGamesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDownloadGame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The row's current game. It may be null, and getItem returns it unchanged.
   */
  @Bindable
  protected GameInfo mItem;

  /**
   * Takes view references already resolved by the subclass. The int is the count of observable
   * local fields handed to ViewDataBinding.
   */
  protected GpassDialogDownloadGamesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDownloadGame, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadGame = btnDownloadGame;
    this.icon = icon;
    this.title = title;
  }

  /**
   * The subclass stores the item and schedules a rebind rather than updating the views
   * immediately.
   */
  public abstract void setItem(@Nullable GameInfo item);

  @Nullable
  public GameInfo getItem() {
    return mItem;
  }

  @NonNull
  public static GpassDialogDownloadGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassDialogDownloadGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout parameters. The view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<GpassDialogDownloadGamesItemBinding>inflateInternal(inflater, R.layout.gpass_dialog_download_games_item, root, attachToRoot, component);
  }

  @NonNull
  public static GpassDialogDownloadGamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassDialogDownloadGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GpassDialogDownloadGamesItemBinding>inflateInternal(inflater, R.layout.gpass_dialog_download_games_item, null, false, component);
  }

  public static GpassDialogDownloadGamesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassDialogDownloadGamesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from the row layout, so the runtime maps it back to this
    // binding type.
    return (GpassDialogDownloadGamesItemBinding)bind(component, view, R.layout.gpass_dialog_download_games_item);
  }
}
