/*
 * Holds eleven views of the card_10017 layout that callers reach by id, and offers static inflate
 * and bind entry points. A subclass passes the views in through the protected constructor, and
 * each one is stored in a final field of the same name. The overloads without a component delegate
 * to the component-taking ones with DataBindingUtil.getDefaultComponent(). The inflating overloads
 * always use R.layout.card_10017, so the fields only make sense for views inflated from that
 * layout.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

/**
 * Binding for card_10017: a banner over one app row with icon, name, rating and download button.
 */
public abstract class Card10017Binding extends ViewDataBinding {
  /**
   * appBanner, colorBg, mask and maskUp are typed as plain View, so the card code can set their
   * visibility, background or bounds but nothing widget-specific.
   */
  @NonNull
  public final android.view.View appBanner;

  @NonNull
  public final android.widget.ImageView banner;

  @NonNull
  public final android.view.View colorBg;

  /**
   * The download field is a DownloadButton and ratingBar is an AndRatingBar. Code that fills this
   * card works with those widget types directly, not through a generic View.
   */
  @NonNull
  public final com.tencent.southpole.common.ui.widget.download.DownloadButton download;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView info;

  @NonNull
  public final android.view.View mask;

  @NonNull
  public final android.view.View maskUp;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final com.tencent.ratingbar.AndRatingBar ratingBar;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The arguments follow the field order. Four plain Views, three TextViews and two ImageViews
   * share types, so passing two of them in swapped order would still compile and would bind the
   * wrong views.
   */
  protected Card10017Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View appBanner
      , android.widget.ImageView banner
      , android.view.View colorBg
      , com.tencent.southpole.common.ui.widget.download.DownloadButton download
      , android.widget.ImageView icon
      , android.widget.TextView info
      , android.view.View mask
      , android.view.View maskUp
      , android.widget.TextView name
      , com.tencent.ratingbar.AndRatingBar ratingBar
      , android.widget.TextView title) {
    // _localFieldCount is the number of observed fields that the superclass tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBanner = appBanner;
    this.banner = banner;
    this.colorBg = colorBg;
    this.download = download;
    this.icon = icon;
    this.info = info;
    this.mask = mask;
    this.maskUp = maskUp;
    this.name = name;
    this.ratingBar = ratingBar;
    this.title = title;
  }

  @NonNull
  public static Card10017Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card10017Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<Card10017Binding>inflateInternal(inflater, R.layout.card_10017, root, attachToRoot, component);
  }

  @NonNull
  public static Card10017Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card10017Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no container-derived layout params.
    return ViewDataBinding.<Card10017Binding>inflateInternal(inflater, R.layout.card_10017, null, false, component);
  }

  public static Card10017Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10017Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from card_10017 instead of inflating again.
    return (Card10017Binding)bind(component, view, R.layout.card_10017);
  }
}
