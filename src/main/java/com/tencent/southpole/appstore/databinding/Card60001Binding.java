/*
 * Exposes the nine views of the card_60001 article row. The binding is built either by inflating
 * card_60001 or by binding to a view already inflated from it. The subclass constructor supplies
 * every view once, in the parameter order below, and nothing here changes them afterwards.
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
 * Binding for card_60001: an article row with thumbnail, tag, title, read and like counts.
 */
public abstract class Card60001Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView appName;

  /**
   * Typed only as View, so callers get no widget-specific methods through it.
   */
  @NonNull
  public final android.view.View layout;

  @NonNull
  public final android.widget.ImageView likeIcon;

  @NonNull
  public final android.widget.TextView likeNum;

  @NonNull
  public final android.widget.ImageView readIcon;

  @NonNull
  public final android.widget.TextView readNum;

  @NonNull
  public final android.widget.TextView tag;

  @NonNull
  public final android.widget.ImageView thumbnail;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Every view is stored as given, and the subclass must pass them in this parameter order.
   */
  protected Card60001Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView appName
      , android.view.View layout
      , android.widget.ImageView likeIcon
      , android.widget.TextView likeNum
      , android.widget.ImageView readIcon
      , android.widget.TextView readNum
      , android.widget.TextView tag
      , android.widget.ImageView thumbnail
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.layout = layout;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
    this.readIcon = readIcon;
    this.readNum = readNum;
    this.tag = tag;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * Creates the views with root as the parent for layout params; attachToRoot decides whether they
   * are also added to it.
   */
  @NonNull
  public static Card60001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card60001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card60001Binding>inflateInternal(inflater, R.layout.card_60001, root, attachToRoot, component);
  }

  @NonNull
  public static Card60001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component. It uses no parent and does not attach.
   */
  @NonNull
  @Deprecated
  public static Card60001Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Card60001Binding>inflateInternal(inflater, R.layout.card_60001, null, false, component);
  }

  /**
   * Uses the default component set on DataBindingUtil, which may be null.
   */
  public static Card60001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding for a view built from card_60001 and casts it to this type.
   */
  @Deprecated
  public static Card60001Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card60001Binding)bind(component, view, R.layout.card_60001);
  }
}
