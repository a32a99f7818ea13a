/*
 * Typed holder for four views of the card_10006 layout: a title, an extra title, a "more" item and
 * a RecyclerView. An instance comes from inflating that layout or from binding a view already
 * inflated from it. Every inflate and bind overload ends in the data binding library, which
 * creates the concrete subclass and passes the four views to the protected constructor. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent().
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

public abstract class Card10006Binding extends ViewDataBinding {
  @NonNull
  public final TextView extTitle;

  /**
   * itemMore is typed only as View, so without a cast callers get only View methods on it.
   */
  @NonNull
  public final View itemMore;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  protected Card10006Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extTitle, View itemMore, RecyclerView recycleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extTitle = extTitle;
    this.itemMore = itemMore;
    this.recycleView = recycleView;
    this.title = title;
  }

  @NonNull
  public static Card10006Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10006Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_10006 and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<Card10006Binding>inflateInternal(inflater, R.layout.card_10006, root, attachToRoot, component);
  }

  @NonNull
  public static Card10006Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10006Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach leaves the returned root detached, with no layout parameters
    // taken from a container.
    return ViewDataBinding.<Card10006Binding>inflateInternal(inflater, R.layout.card_10006, null, false, component);
  }

  public static Card10006Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10006Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps card_10006 to this binding type.
    return (Card10006Binding)bind(component, view, R.layout.card_10006);
  }
}
