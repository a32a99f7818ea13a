/*
 * Typed holder for seven views of the card_10012 layout, among them an app info item, a title, a
 * RecyclerView, a gift container with a divider line, an announcement text and an article
 * container. An instance comes from inflating that layout or from binding a view already inflated
 * from it. Every overload ends in the data binding library, which creates the concrete subclass
 * and passes the views to the protected constructor. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent().
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

public abstract class Card10012Binding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers cast it before using any more specific view type.
   */
  @NonNull
  public final View appInfoItem;

  @NonNull
  public final LinearLayout articleContainer;

  @NonNull
  public final TextView gameAnnouncement;

  @NonNull
  public final LinearLayout giftContainer;

  /**
   * Also a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View giftDividerLine;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  protected Card10012Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View appInfoItem, LinearLayout articleContainer, TextView gameAnnouncement,
      LinearLayout giftContainer, View giftDividerLine, RecyclerView recycleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoItem = appInfoItem;
    this.articleContainer = articleContainer;
    this.gameAnnouncement = gameAnnouncement;
    this.giftContainer = giftContainer;
    this.giftDividerLine = giftDividerLine;
    this.recycleView = recycleView;
    this.title = title;
  }

  @NonNull
  public static Card10012Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10012Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_10012 into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<Card10012Binding>inflateInternal(inflater, R.layout.card_10012, root, attachToRoot, component);
  }

  @NonNull
  public static Card10012Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10012Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the returned root is detached and carries no layout parameters from a
    // container.
    return ViewDataBinding.<Card10012Binding>inflateInternal(inflater, R.layout.card_10012, null, false, component);
  }

  public static Card10012Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10012Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping card_10012 to this binding type.
    return (Card10012Binding)bind(component, view, R.layout.card_10012);
  }
}
