/*
 * Declares the binding type for the card_default layout, which exposes no views or variables of
 * its own. Every inflate and bind factory resolves to ViewDataBinding's inflateInternal or bind
 * with the card_default layout id. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.tencent.southpole.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.common.R;

public abstract class CardDefaultBinding extends ViewDataBinding {
  protected CardDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CardDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root may be null.
    return ViewDataBinding.<CardDefaultBinding>inflateInternal(inflater, R.layout.card_default, root, attachToRoot, component);
  }

  @NonNull
  public static CardDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the caller must add it.
    return ViewDataBinding.<CardDefaultBinding>inflateInternal(inflater, R.layout.card_default, null, false, component);
  }

  @NonNull
  public static CardDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated card_default layout and casts the generic binding
    // result to this type.
    return (CardDefaultBinding)bind(component, view, R.layout.card_default);
  }
}
