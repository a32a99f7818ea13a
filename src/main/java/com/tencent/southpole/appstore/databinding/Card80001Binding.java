/*
 * Gives typed access to the single view of layout card_80001 and supplies the static ways to
 * create the binding. The inflate overloads build a new view tree from the layout, while bind
 * wraps a tree that already exists. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward, so only the component-taking versions
 * actually touch the layout.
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
 * Binding for card_80001: one rich text view.
 */
public abstract class Card80001Binding extends ViewDataBinding {
  /**
   * Assigned once, from slot 1 of the mapped view array in Card80001BindingImpl.
   */
  @NonNull
  public final com.tencent.southpole.common.ui.widget.textview.RichTextView textview;

  protected Card80001Binding(Object _bindingComponent, View _root, int _localFieldCount
      , com.tencent.southpole.common.ui.widget.textview.RichTextView textview) {
    // The local field count is the number of observed fields; Card80001BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.textview = textview;
  }

  @NonNull
  public static Card80001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card80001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new root view and the tree
    // is returned unattached.
    return ViewDataBinding.<Card80001Binding>inflateInternal(inflater, R.layout.card_80001, root, attachToRoot, component);
  }

  @NonNull
  public static Card80001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card80001Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent at all, so the root view's layout params are not resolved against any container.
    return ViewDataBinding.<Card80001Binding>inflateInternal(inflater, R.layout.card_80001, null, false, component);
  }

  public static Card80001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card80001Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card80001Binding)bind(component, view, R.layout.card_80001);
  }
}
