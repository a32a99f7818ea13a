/*
 * Holds the three views of the card_10018 layout, a RecyclerView, a TextView and a plain View, as
 * public final fields that the constructor sets once. Every static inflate and bind method
 * resolves to ViewDataBinding's inflateInternal or bind with R.layout.card_10018. The overloads
 * without a component pass DataBindingUtil's default component, and the ones without a parent
 * inflate detached. Callers use these factories, because only subclasses can reach the
 * constructor.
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
 * Binding for card_10018: an optional title frame over an app list.
 */
public abstract class Card10018Binding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.view.View titleFrame;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views arrive already
   * found and cast by the subclass.
   */
  protected Card10018Binding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recycleView
      , android.widget.TextView title
      , android.view.View titleFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.title = title;
    this.titleFrame = titleFrame;
  }

  @NonNull
  public static Card10018Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card10018Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card10018Binding>inflateInternal(inflater, R.layout.card_10018, root, attachToRoot, component);
  }

  @NonNull
  public static Card10018Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card10018Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<Card10018Binding>inflateInternal(inflater, R.layout.card_10018, null, false, component);
  }

  public static Card10018Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10018Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card10018Binding)bind(component, view, R.layout.card_10018);
  }
}
