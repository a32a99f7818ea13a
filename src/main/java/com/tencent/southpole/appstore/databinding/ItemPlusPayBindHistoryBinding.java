/*
 * Creates or attaches the data binding for the item_plus_pay_bind_history layout, whose binding
 * exposes only its root view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads wrap a view already inflated from it. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for item_plus_pay_bind_history; its adapter reaches the views through its view holder.
 */
public abstract class ItemPlusPayBindHistoryBinding extends ViewDataBinding {
  /**
   * The generated ItemPlusPayBindHistoryBindingImpl calls this with a local field count of 0,
   * since no observable fields are watched.
   */
  protected ItemPlusPayBindHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPlusPayBindHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the returned root is not added to root, which then only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlusPayBindHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlusPayBindHistoryBinding>inflateInternal(inflater, R.layout.item_plus_pay_bind_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlusPayBindHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlusPayBindHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPlusPayBindHistoryBinding>inflateInternal(inflater, R.layout.item_plus_pay_bind_history, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from item_plus_pay_bind_history.
   */
  public static ItemPlusPayBindHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlusPayBindHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlusPayBindHistoryBinding)bind(component, view, R.layout.item_plus_pay_bind_history);
  }
}
