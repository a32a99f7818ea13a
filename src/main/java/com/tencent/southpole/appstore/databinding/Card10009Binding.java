/*
 * Typed holder for five views of the card_10009 layout: a root LinearLayout, a title, a "change"
 * text with an image beside it, and a RecyclerView. An instance comes from inflating that layout
 * or from binding a view already inflated from it. All overloads end in the data binding library,
 * which creates the concrete subclass and passes the views to the protected constructor. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent().
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

public abstract class Card10009Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView change;

  @NonNull
  public final ImageView changeData;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  /**
   * The view arguments are stored once and never reassigned, so the fields stay tied to the views
   * found when the binding was built.
   */
  protected Card10009Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardLayout, TextView change, ImageView changeData, RecyclerView recycleView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.change = change;
    this.changeData = changeData;
    this.recycleView = recycleView;
    this.title = title;
  }

  @NonNull
  public static Card10009Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10009Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_10009 into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<Card10009Binding>inflateInternal(inflater, R.layout.card_10009, root, attachToRoot, component);
  }

  @NonNull
  public static Card10009Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10009Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach returns a detached root without layout parameters from a
    // container.
    return ViewDataBinding.<Card10009Binding>inflateInternal(inflater, R.layout.card_10009, null, false, component);
  }

  public static Card10009Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10009Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps card_10009 to this binding type.
    return (Card10009Binding)bind(component, view, R.layout.card_10009);
  }
}
