/*
 * Inflates the view_card_10001 layout, or wraps one that is already inflated, and returns its
 * typed binding. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_card_10001. The data binding library then builds the concrete
 * ViewCard10001BindingImpl, and this abstract class only gives it a type. The shorter overloads
 * pass DataBindingUtil.getDefaultComponent() as the component.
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
 * Binding for view_card_10001; its delegate finds the images by id.
 */
public abstract class ViewCard10001Binding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches; the Impl passes 0.
   */
  protected ViewCard10001Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewCard10001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCard10001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCard10001Binding>inflateInternal(inflater, R.layout.view_card_10001, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCard10001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCard10001Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attachToRoot false, the inflated root comes back detached from any
    // parent.
    return ViewDataBinding.<ViewCard10001Binding>inflateInternal(inflater, R.layout.view_card_10001, null, false, component);
  }

  public static ViewCard10001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCard10001Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated view_card_10001; bind looks up the binding for
    // that layout id and the cast types it.
    return (ViewCard10001Binding)bind(component, view, R.layout.view_card_10001);
  }
}
