/*
 * Declares the binding for the gpass_dialog_download_games layout. It exposes public final
 * references to the layout's text, image and list views, plus a bindable Boolean showSeeAllButton.
 * Every static inflate or bind factory passes the layout id to the data binding runtime, which
 * returns the concrete subclass cast to this type. Callers then call setShowSeeAllButton and let
 * that subclass push the value into the views on the next binding pass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.welfare.R;

public abstract class GpassDialogDownloadGamesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSeeAllGames;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value given to setShowSeeAllButton. Null is allowed, and the getter returns it
   * as stored, without unboxing.
   */
  @Bindable
  protected Boolean mShowSeeAllButton;

  /**
   * Receives view references that the subclass has already resolved from the layout. The int goes
   * straight to ViewDataBinding as the count of observable local fields.
   */
  protected GpassDialogDownloadGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSeeAllGames, ImageView imageView, ImageView imageView2, ImageView imageView3,
      RecyclerView recyclerView, TextView textView20, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeAllGames = btnSeeAllGames;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.recyclerView = recyclerView;
    this.textView20 = textView20;
    this.title = title;
  }

  /**
   * Abstract so the concrete binding can store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setShowSeeAllButton(@Nullable Boolean showSeeAllButton);

  @Nullable
  public Boolean getShowSeeAllButton() {
    return mShowSeeAllButton;
  }

  @NonNull
  public static GpassDialogDownloadGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassDialogDownloadGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassDialogDownloadGamesBinding>inflateInternal(inflater, R.layout.gpass_dialog_download_games, root, attachToRoot, component);
  }

  @NonNull
  public static GpassDialogDownloadGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassDialogDownloadGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<GpassDialogDownloadGamesBinding>inflateInternal(inflater, R.layout.gpass_dialog_download_games, null, false, component);
  }

  public static GpassDialogDownloadGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassDialogDownloadGamesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the runtime resolves this layout id to a subclass of this type. The
    // view is expected to be the root inflated from that layout.
    return (GpassDialogDownloadGamesBinding)bind(component, view, R.layout.gpass_dialog_download_games);
  }
}
