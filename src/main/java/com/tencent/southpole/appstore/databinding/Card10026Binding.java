/*
 * Holds the two views of the card_10026 layout, a RecyclerView and a title TextView, as public
 * final fields. The static inflate and bind methods pass R.layout.card_10026 to the
 * ViewDataBinding helpers, and the overloads without a component argument supply the default
 * component. No binding variables are declared, so callers work through the two fields.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

/**
 * Abstract; instances come from a subclass such as Card10026BindingImpl.
 */
@SuppressWarnings("ALL")
public abstract class Card10026Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  /**
   * recycleView comes before title here, while the subclass's id table numbers title 1 and the
   * recycler 2.
   */
  protected Card10026Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.title = title;
  }

  /**
   * Detached inflate: null parent, attachToRoot false and the default component.
   */
  @NonNull
  public static Card10026Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10026Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Card10026Binding>inflateInternal(inflater, R.layout.card_10026, null, false, component);
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout params.
   */
  @NonNull
  public static Card10026Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10026Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card10026Binding>inflateInternal(inflater, R.layout.card_10026, root, attachToRoot, component);
  }

  /**
   * The view must be the root of card_10026.
   */
  @NonNull
  public static Card10026Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10026Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card10026Binding)bind(component, view, R.layout.card_10026);
  }
}
