/*
 * Exposes the RecyclerView of the card_10002 layout and static helpers to create the binding.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or bind with R.layout.card_10002 and
 * cast the result.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

public abstract class Card10002Binding extends ViewDataBinding {
  public final RecyclerView recycleView;

  protected Card10002Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public static Card10002Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10002Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<Card10002Binding>inflateInternal(inflater, R.layout.card_10002, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  public static Card10002Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10002Binding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<Card10002Binding>inflateInternal(inflater, R.layout.card_10002, null, false, component);
  }

  /**
   * Expects the root view of a card_10002 layout.
   */
  public static Card10002Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10002Binding bind(View view, Object component) {
    return (Card10002Binding)bind(component, view, R.layout.card_10002);
  }
}
