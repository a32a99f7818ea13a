/*
 * Exposes the three id-reachable views of the card_10001 layout and static helpers to create a
 * binding. Each helper without a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin. The twin calls ViewDataBinding.inflateInternal or bind with
 * R.layout.card_10001 and casts the result.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

public abstract class Card10001Binding extends ViewDataBinding {
  public final View itemMore;

  public final RecyclerView recycleView;

  public final TextView title;

  protected Card10001Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemMore, RecyclerView recycleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMore = itemMore;
    this.recycleView = recycleView;
    this.title = title;
  }

  public static Card10001Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10001Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<Card10001Binding>inflateInternal(inflater, R.layout.card_10001, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  public static Card10001Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10001Binding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<Card10001Binding>inflateInternal(inflater, R.layout.card_10001, null, false, component);
  }

  /**
   * Expects the root view of a card_10001 layout.
   */
  public static Card10001Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10001Binding bind(View view, Object component) {
    return (Card10001Binding)bind(component, view, R.layout.card_10001);
  }
}
