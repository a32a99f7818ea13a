/*
 * Gives typed access to the custom card view of layout card_80002 and the static ways to create
 * the binding. inflate builds a fresh tree from the layout and bind wraps one that already exists.
 * Every overload lacking a component argument takes DataBindingUtil.getDefaultComponent() and
 * forwards, so layout loading happens only in the component-taking versions.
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
 * Binding for card_80002: one CardView80002 that draws the card from its data map.
 */
public abstract class Card80002Binding extends ViewDataBinding {
  /**
   * Assigned once, from slot 1 of the mapped view array in Card80002BindingImpl.
   */
  @NonNull
  public final com.tencent.southpole.appstore.card.card_80002.CardView80002 cardView80002;

  protected Card80002Binding(Object _bindingComponent, View _root, int _localFieldCount
      , com.tencent.southpole.appstore.card.card_80002.CardView80002 cardView80002) {
    // The local field count is the number of observed fields; Card80002BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView80002 = cardView80002;
  }

  @NonNull
  public static Card80002Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card80002Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the new tree stays detached.
    return ViewDataBinding.<Card80002Binding>inflateInternal(inflater, R.layout.card_80002, root, attachToRoot, component);
  }

  @NonNull
  public static Card80002Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card80002Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<Card80002Binding>inflateInternal(inflater, R.layout.card_80002, null, false, component);
  }

  public static Card80002Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card80002Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card80002Binding)bind(component, view, R.layout.card_80002);
  }
}
