/*
 * Holds the one image view of the card_30005 layout and creates that binding in two ways. The
 * inflate overloads build the views from the layout resource, and bind wraps a view already
 * inflated from it. Every path ends in the library's inflateInternal or bind with
 * R.layout.card_30005, so the concrete subclass that fills imageView is chosen from that id.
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
 * Binding for card_30005: one rounded image.
 */
public abstract class Card30005Binding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found under image_view and never reassigned.
   */
  @NonNull
  public final android.widget.ImageView imageView;

  protected Card30005Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static Card30005Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card30005Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card30005Binding>inflateInternal(inflater, R.layout.card_30005, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the caller adds the returned root view itself.
   */
  @NonNull
  public static Card30005Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card30005Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Card30005Binding>inflateInternal(inflater, R.layout.card_30005, null, false, component);
  }

  public static Card30005Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, so the view must be the root of a card_30005 layout.
   */
  @Deprecated
  public static Card30005Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card30005Binding)bind(component, view, R.layout.card_30005);
  }
}
