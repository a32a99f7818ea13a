/*
 * Declares typed handles for the card_10024 layout, including the binding of an included
 * card_10024_item_3top layout, plus the entry points that inflate or bind it. Each entry point
 * passes R.layout.card_10024 to ViewDataBinding, which builds the concrete binding and fills the
 * four final fields through the protected constructor. The title, newRankRecycleView and itemMore
 * sit beside the included section.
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

public abstract class Card10024Binding extends ViewDataBinding {
  @NonNull
  public final View itemMore;

  /**
   * A binding, not a view. Its root lies inside this card's tree, and the subclass links it so
   * that its rebinding runs through this binding.
   */
  @NonNull
  public final Card10024Item3topBinding newRank3topContainer;

  @NonNull
  public final RecyclerView newRankRecycleView;

  @NonNull
  public final TextView title;

  /**
   * Called by the concrete subclass with the views and the included binding already created. The
   * fields are stored unchanged.
   */
  protected Card10024Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemMore, Card10024Item3topBinding newRank3topContainer, RecyclerView newRankRecycleView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMore = itemMore;
    this.newRank3topContainer = newRank3topContainer;
    this.newRankRecycleView = newRankRecycleView;
    this.title = title;
  }

  @NonNull
  public static Card10024Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10024Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card10024Binding>inflateInternal(inflater, R.layout.card_10024, root, attachToRoot, component);
  }

  @NonNull
  public static Card10024Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10024Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned unattached.
    return ViewDataBinding.<Card10024Binding>inflateInternal(inflater, R.layout.card_10024, null, false, component);
  }

  @NonNull
  public static Card10024Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10024Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated card_10024 layout; the included binding is found as
    // part of that tree.
    return (Card10024Binding)bind(component, view, R.layout.card_10024);
  }
}
