/*
 * Exposes five views of the card_10003 layout and static helpers that create the binding: the root
 * FrameLayout, two plain views, a RecyclerView and a TextView. Helpers without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.card_10003 and cast the result.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

public abstract class Card10003Binding extends ViewDataBinding {
  public final FrameLayout card;

  public final View item;

  public final View itemMore;

  public final RecyclerView recycleView;

  public final TextView title;

  protected Card10003Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout card, View item, View itemMore, RecyclerView recycleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.item = item;
    this.itemMore = itemMore;
    this.recycleView = recycleView;
    this.title = title;
  }

  public static Card10003Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10003Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<Card10003Binding>inflateInternal(inflater, R.layout.card_10003, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  public static Card10003Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10003Binding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<Card10003Binding>inflateInternal(inflater, R.layout.card_10003, null, false, component);
  }

  /**
   * Expects the root view of a card_10003 layout.
   */
  public static Card10003Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10003Binding bind(View view, Object component) {
    return (Card10003Binding)bind(component, view, R.layout.card_10003);
  }
}
