/*
 * Gives typed access to the list view of layout card_80003 and the static ways to create the
 * binding. inflate builds a new tree from the layout and bind wraps an existing one. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate, so the
 * component-taking versions are the only ones that load the layout.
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
 * Binding for card_80003: one app list.
 */
public abstract class Card80003Binding extends ViewDataBinding {
  /**
   * Assigned once, from slot 1 of the mapped view array in Card80003BindingImpl.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  protected Card80003Binding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recycleView) {
    // The local field count is the number of observed fields; Card80003BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  @NonNull
  public static Card80003Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card80003Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params either way, but the tree is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<Card80003Binding>inflateInternal(inflater, R.layout.card_80003, root, attachToRoot, component);
  }

  @NonNull
  public static Card80003Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card80003Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view's layout params are left unresolved.
    return ViewDataBinding.<Card80003Binding>inflateInternal(inflater, R.layout.card_80003, null, false, component);
  }

  public static Card80003Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card80003Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card80003Binding)bind(component, view, R.layout.card_80003);
  }
}
