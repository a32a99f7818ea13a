/*
 * Exposes the nine views of the card_70001 banner: two sets of title and subtitle, with their
 * masks and position views. The binding is built from card_70001, either by inflating it or by
 * binding to an existing view. All views arrive once through the subclass constructor in parameter
 * order and stay fixed. This class holds no other state and decides nothing about which set is
 * shown.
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
 * Binding for card_70001: a banner image with its texts either at the top or at the bottom.
 */
public abstract class Card70001Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView banner;

  /**
   * Typed only as View, like maskBottom, textPosBottom and textPosTop, so no widget methods are
   * exposed for them.
   */
  @NonNull
  public final android.view.View mask;

  @NonNull
  public final android.view.View maskBottom;

  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final android.widget.TextView subTitleBottom;

  @NonNull
  public final android.view.View textPosBottom;

  @NonNull
  public final android.view.View textPosTop;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView titleBottom;

  /**
   * _localFieldCount is the number of observed fields the base tracks, and the views are stored
   * exactly as passed.
   */
  protected Card70001Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView banner
      , android.view.View mask
      , android.view.View maskBottom
      , android.widget.TextView subTitle
      , android.widget.TextView subTitleBottom
      , android.view.View textPosBottom
      , android.view.View textPosTop
      , android.widget.TextView title
      , android.widget.TextView titleBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.mask = mask;
    this.maskBottom = maskBottom;
    this.subTitle = subTitle;
    this.subTitleBottom = subTitleBottom;
    this.textPosBottom = textPosBottom;
    this.textPosTop = textPosTop;
    this.title = title;
    this.titleBottom = titleBottom;
  }

  /**
   * The new views take root's layout params; attachToRoot decides whether they are also added to
   * it.
   */
  @NonNull
  public static Card70001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card70001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card70001Binding>inflateInternal(inflater, R.layout.card_70001, root, attachToRoot, component);
  }

  @NonNull
  public static Card70001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers with their own component. It uses no parent and does not attach.
   */
  @NonNull
  @Deprecated
  public static Card70001Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Card70001Binding>inflateInternal(inflater, R.layout.card_70001, null, false, component);
  }

  public static Card70001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding for a view built from card_70001 and casts it to this type.
   */
  @Deprecated
  public static Card70001Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card70001Binding)bind(component, view, R.layout.card_70001);
  }
}
