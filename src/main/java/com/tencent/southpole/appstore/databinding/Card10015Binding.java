/*
 * Holds the single CardView10015 of the card_10015 layout, and offers static inflate and bind
 * entry points. A subclass such as Card10015BindingImpl passes that view in through the protected
 * constructor. The overloads without a component delegate to the component-taking ones with
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for card_10015: one CardView10015 that draws the card from its data map.
 */
public abstract class Card10015Binding extends ViewDataBinding {
  /**
   * Final and annotated as never null; it is set once by the constructor.
   */
  @NonNull
  public final com.tencent.southpole.appstore.card.card_10015.CardView10015 cardView10015;

  /**
   * _localFieldCount is the number of observed fields that the superclass tracks for this binding.
   */
  protected Card10015Binding(Object _bindingComponent, View _root, int _localFieldCount
      , com.tencent.southpole.appstore.card.card_10015.CardView10015 cardView10015) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView10015 = cardView10015;
  }

  @NonNull
  public static Card10015Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card10015Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<Card10015Binding>inflateInternal(inflater, R.layout.card_10015, root, attachToRoot, component);
  }

  @NonNull
  public static Card10015Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card10015Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no container-derived layout params.
    return ViewDataBinding.<Card10015Binding>inflateInternal(inflater, R.layout.card_10015, null, false, component);
  }

  public static Card10015Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10015Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from card_10015 instead of inflating again.
    return (Card10015Binding)bind(component, view, R.layout.card_10015);
  }
}
