/*
 * Typed holder for three views of the card_10007 layout: a title, a "more" item and a
 * RecyclerView. An instance comes from inflating that layout or from binding a view already
 * inflated from it. All inflate and bind overloads end in the data binding library, which builds
 * the concrete subclass and passes the views to the protected constructor. The non-deprecated
 * overloads only add DataBindingUtil.getDefaultComponent().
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

public abstract class Card10007Binding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View itemMore;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  protected Card10007Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemMore, RecyclerView recycleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMore = itemMore;
    this.recycleView = recycleView;
    this.title = title;
  }

  @NonNull
  public static Card10007Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10007Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_10007 into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<Card10007Binding>inflateInternal(inflater, R.layout.card_10007, root, attachToRoot, component);
  }

  @NonNull
  public static Card10007Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10007Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is returned detached, and the caller sets its layout parameters when
    // adding it.
    return ViewDataBinding.<Card10007Binding>inflateInternal(inflater, R.layout.card_10007, null, false, component);
  }

  public static Card10007Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10007Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping card_10007 to this binding type.
    return (Card10007Binding)bind(component, view, R.layout.card_10007);
  }
}
