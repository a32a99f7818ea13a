/*
 * Gives typed access to the single ConvenientBanner in the card_30001 layout, which the protected
 * constructor stores in a public final field. All the static inflate and bind overloads funnel
 * into ViewDataBinding with R.layout.card_30001. They use DataBindingUtil's default component
 * unless a component is passed to the deprecated variants. The no-parent inflate variants return a
 * detached root.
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
 * Binding for card_30001: one turning banner.
 */
public abstract class Card30001Binding extends ViewDataBinding {
  @NonNull
  public final com.tencent.southpole.widgets.banner.ConvenientBanner banner;

  protected Card30001Binding(Object _bindingComponent, View _root, int _localFieldCount
      , com.tencent.southpole.widgets.banner.ConvenientBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass finds and casts the banner before it reaches here; this class does no view
    // lookup of its own.
    this.banner = banner;
  }

  @NonNull
  public static Card30001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card30001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card30001Binding>inflateInternal(inflater, R.layout.card_30001, root, attachToRoot, component);
  }

  @NonNull
  public static Card30001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card30001Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller is responsible for attaching
    // the returned root.
    return ViewDataBinding.<Card30001Binding>inflateInternal(inflater, R.layout.card_30001, null, false, component);
  }

  public static Card30001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card30001Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card30001Binding)bind(component, view, R.layout.card_30001);
  }
}
