/*
 * Exposes the three ImageViews of the card_20002 layout as public final fields, filled once by the
 * protected constructor from views a subclass has already found. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.card_20002. The short overloads supply
 * DataBindingUtil's default component, and the overloads without a parent inflate without
 * attaching.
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
 * Binding for card_20002: three tag images.
 */
public abstract class Card20002Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView tag1;

  @NonNull
  public final android.widget.ImageView tag2;

  @NonNull
  public final android.widget.ImageView tag3;

  protected Card20002Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView tag1
      , android.widget.ImageView tag2
      , android.widget.ImageView tag3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
  }

  @NonNull
  public static Card20002Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. root may be null, in which case
    // no layout parameters come from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card20002Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card20002Binding>inflateInternal(inflater, R.layout.card_20002, root, attachToRoot, component);
  }

  @NonNull
  public static Card20002Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card20002Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Card20002Binding>inflateInternal(inflater, R.layout.card_20002, null, false, component);
  }

  public static Card20002Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card20002Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a card_20002 layout; a view from another layout
    // would not yield this binding type.
    return (Card20002Binding)bind(component, view, R.layout.card_20002);
  }
}
