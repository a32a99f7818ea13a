/*
 * Holds the one CardView60002 of the card_60002 layout and offers the standard ways to create that
 * binding. Every inflate overload ends in inflateInternal with R.layout.card_60002, and bind wraps
 * a view already inflated from it. The subclass that supplies the card view therefore comes from
 * that layout id.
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
 * Binding for card_60002: one CardView60002 that draws the card from its data map.
 */
public abstract class Card60002Binding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found under card_view_60002.
   */
  @NonNull
  public final com.tencent.southpole.appstore.card.card_60002.CardView60002 cardView60002;

  protected Card60002Binding(Object _bindingComponent, View _root, int _localFieldCount
      , com.tencent.southpole.appstore.card.card_60002.CardView60002 cardView60002) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView60002 = cardView60002;
  }

  @NonNull
  public static Card60002Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card60002Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card60002Binding>inflateInternal(inflater, R.layout.card_60002, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must place the returned root view itself.
   */
  @NonNull
  public static Card60002Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card60002Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Card60002Binding>inflateInternal(inflater, R.layout.card_60002, null, false, component);
  }

  public static Card60002Binding bind(@NonNull View view) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a card_60002 layout; the result is cast to this type.
   */
  @Deprecated
  public static Card60002Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card60002Binding)bind(component, view, R.layout.card_60002);
  }
}
