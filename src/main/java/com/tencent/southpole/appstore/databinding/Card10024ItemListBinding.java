/*
 * Holds typed references to the six views of the card_10024_item_list layout: index, name, type
 * and description TextViews, an icon ImageView and a DownloadButton. The static inflate and bind
 * methods pass this layout id to the ViewDataBinding helpers. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one. No binding variables are declared, so the views are reached only through the
 * public final fields.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.widget.download.DownloadButton;

/**
 * Abstract; instances come from a subclass such as Card10024ItemListBindingImpl that resolves the
 * six views and hands them to the constructor.
 */
@SuppressWarnings("ALL")
public abstract class Card10024ItemListBinding extends ViewDataBinding {
  @NonNull
  public final TextView newRankItemAppDesc;

  @NonNull
  public final ImageView newRankItemAppIcon;

  @NonNull
  public final TextView newRankItemAppName;

  @NonNull
  public final TextView newRankItemAppType;

  @NonNull
  public final DownloadButton newRankItemDownload;

  @NonNull
  public final TextView newRankItemIndex;

  /**
   * Parameter order must match the casts in the subclass. newRankItemIndex comes last here even
   * though it holds index 1 in the subclass's id table.
   */
  protected Card10024ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newRankItemAppDesc, ImageView newRankItemAppIcon, TextView newRankItemAppName,
      TextView newRankItemAppType, DownloadButton newRankItemDownload,
      TextView newRankItemIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newRankItemAppDesc = newRankItemAppDesc;
    this.newRankItemAppIcon = newRankItemAppIcon;
    this.newRankItemAppName = newRankItemAppName;
    this.newRankItemAppType = newRankItemAppType;
    this.newRankItemDownload = newRankItemDownload;
    this.newRankItemIndex = newRankItemIndex;
  }

  /**
   * Returns a detached root, the same as passing a null parent and attachToRoot false.
   */
  @NonNull
  public static Card10024ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10024ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Card10024ItemListBinding>inflateInternal(inflater, R.layout.card_10024_item_list, null, false, component);
  }

  /**
   * If attachToRoot is true, the inflated view is added to root; otherwise root only provides its
   * layout params.
   */
  @NonNull
  public static Card10024ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10024ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card10024ItemListBinding>inflateInternal(inflater, R.layout.card_10024_item_list, root, attachToRoot, component);
  }

  /**
   * The view must be the root inflated from card_10024_item_list, because that layout id is the
   * one checked against.
   */
  @NonNull
  public static Card10024ItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10024ItemListBinding bind(@NonNull View view, @Nullable Object component) {
    return (Card10024ItemListBinding)bind(component, view, R.layout.card_10024_item_list);
  }
}
