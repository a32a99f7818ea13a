/*
 * Gives typed access to the three views of layout card_90001 and the static ways to create the
 * binding. The inflate overloads build a new tree from the layout and bind wraps an existing one.
 * Overloads without a component argument take DataBindingUtil.getDefaultComponent() and forward,
 * so only the component-taking versions load the layout.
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
 * Binding for card_90001: a title, a "more" entry and a mini app strip.
 */
public abstract class Card90001Binding extends ViewDataBinding {
  /**
   * Held as a plain View, so callers can attach click handling but not any widget-specific calls.
   */
  @NonNull
  public final android.view.View itemMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The three views arrive in the order itemMore, recycleView, title, matching slots 1 to 3 in
   * Card90001BindingImpl; the local field count there is 0.
   */
  protected Card90001Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View itemMore
      , androidx.recyclerview.widget.RecyclerView recycleView
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMore = itemMore;
    this.recycleView = recycleView;
    this.title = title;
  }

  @NonNull
  public static Card90001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card90001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives layout params and the tree comes back unattached.
    return ViewDataBinding.<Card90001Binding>inflateInternal(inflater, R.layout.card_90001, root, attachToRoot, component);
  }

  @NonNull
  public static Card90001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card90001Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view's layout params are not resolved against a
    // container.
    return ViewDataBinding.<Card90001Binding>inflateInternal(inflater, R.layout.card_90001, null, false, component);
  }

  public static Card90001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card90001Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card90001Binding)bind(component, view, R.layout.card_90001);
  }
}
