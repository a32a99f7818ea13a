/*
 * Holds typed references to the eighteen views of the card_10024_item_3top layout. There are six
 * views for each of three slots: a description and a name TextView, an icon, background and tag
 * ImageView, and a DownloadButton. The static inflate and bind methods pass the layout id to the
 * ViewDataBinding helpers, which return an instance of a concrete subclass such as
 * Card10024Item3topBindingImpl that fills the fields. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one. The class declares no binding variables, so its public final fields are the only way it
 * exposes the views.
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

@SuppressWarnings("ALL")
public abstract class Card10024Item3topBinding extends ViewDataBinding {
  /**
   * Fields for slot 1. Slots 2 and 3 below repeat the same six views in the same order: desc,
   * icon, name, background, download, tag.
   */
  @NonNull
  public final TextView newRankTop1AppDesc;

  @NonNull
  public final ImageView newRankTop1AppIcon;

  @NonNull
  public final TextView newRankTop1AppName;

  @NonNull
  public final ImageView newRankTop1Background;

  @NonNull
  public final DownloadButton newRankTop1Download;

  @NonNull
  public final ImageView newRankTop1Tag;

  /**
   * Slot 2 fields, in the same order as slot 1.
   */
  @NonNull
  public final TextView newRankTop2AppDesc;

  @NonNull
  public final ImageView newRankTop2AppIcon;

  @NonNull
  public final TextView newRankTop2AppName;

  @NonNull
  public final ImageView newRankTop2Background;

  @NonNull
  public final DownloadButton newRankTop2Download;

  @NonNull
  public final ImageView newRankTop2Tag;

  /**
   * Slot 3 fields, in the same order as slot 1.
   */
  @NonNull
  public final TextView newRankTop3AppDesc;

  @NonNull
  public final ImageView newRankTop3AppIcon;

  @NonNull
  public final TextView newRankTop3AppName;

  @NonNull
  public final ImageView newRankTop3Background;

  @NonNull
  public final DownloadButton newRankTop3Download;

  @NonNull
  public final ImageView newRankTop3Tag;

  /**
   * Parameters follow the field order, six per slot. A subclass that maps views by index must pass
   * them in exactly this order, or a view lands in the wrong field; a swap between a TextView and
   * an ImageView position only shows up as a failing cast.
   */
  protected Card10024Item3topBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newRankTop1AppDesc, ImageView newRankTop1AppIcon, TextView newRankTop1AppName,
      ImageView newRankTop1Background, DownloadButton newRankTop1Download, ImageView newRankTop1Tag,
      TextView newRankTop2AppDesc, ImageView newRankTop2AppIcon, TextView newRankTop2AppName,
      ImageView newRankTop2Background, DownloadButton newRankTop2Download, ImageView newRankTop2Tag,
      TextView newRankTop3AppDesc, ImageView newRankTop3AppIcon, TextView newRankTop3AppName,
      ImageView newRankTop3Background, DownloadButton newRankTop3Download,
      ImageView newRankTop3Tag) {
    // The base class receives the component, the root view and the count of observable local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.newRankTop1AppDesc = newRankTop1AppDesc;
    this.newRankTop1AppIcon = newRankTop1AppIcon;
    this.newRankTop1AppName = newRankTop1AppName;
    this.newRankTop1Background = newRankTop1Background;
    this.newRankTop1Download = newRankTop1Download;
    this.newRankTop1Tag = newRankTop1Tag;
    this.newRankTop2AppDesc = newRankTop2AppDesc;
    this.newRankTop2AppIcon = newRankTop2AppIcon;
    this.newRankTop2AppName = newRankTop2AppName;
    this.newRankTop2Background = newRankTop2Background;
    this.newRankTop2Download = newRankTop2Download;
    this.newRankTop2Tag = newRankTop2Tag;
    this.newRankTop3AppDesc = newRankTop3AppDesc;
    this.newRankTop3AppIcon = newRankTop3AppIcon;
    this.newRankTop3AppName = newRankTop3AppName;
    this.newRankTop3Background = newRankTop3Background;
    this.newRankTop3Download = newRankTop3Download;
    this.newRankTop3Tag = newRankTop3Tag;
  }

  /**
   * Same as inflate(inflater, null, false) with the default component. No parent is used, so
   * layout params on the layout's root are not resolved against a container.
   */
  @NonNull
  public static Card10024Item3topBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10024Item3topBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.card_10024_item_3top and returns its typed binding. The
    // null root and attachToRoot false leave the returned root view detached.
    return ViewDataBinding.<Card10024Item3topBinding>inflateInternal(inflater, R.layout.card_10024_item_3top, null, false, component);
  }

  /**
   * The root supplies the layout params for the inflated view; if attachToRoot is true, the view
   * is also added to root.
   */
  @NonNull
  public static Card10024Item3topBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10024Item3topBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card10024Item3topBinding>inflateInternal(inflater, R.layout.card_10024_item_3top, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view. It must be the root of this layout, because
   * R.layout.card_10024_item_3top is given as the expected layout.
   */
  @NonNull
  public static Card10024Item3topBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10024Item3topBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (Card10024Item3topBinding)bind(component, view, R.layout.card_10024_item_3top);
  }
}
