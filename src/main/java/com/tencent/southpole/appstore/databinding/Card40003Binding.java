/*
 * Declares the card_40003 layout's views as final fields, plus a bindable OpenCallback. Among the
 * views are two gift groups, each pairing a LinearLayout container with a RecyclerView list and a
 * name TextView. Static inflate builds a new view tree from the layout, and bind wraps an existing
 * one. The overloads without a component pass the default component to the deprecated ones. A
 * subclass implements setCallback, and getCallback returns what it stored.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.callback.OpenCallback;

public abstract class Card40003Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout gift1;

  @NonNull
  public final RecyclerView gift1List;

  @NonNull
  public final TextView gift1Name;

  @NonNull
  public final LinearLayout gift2;

  @NonNull
  public final RecyclerView gift2List;

  @NonNull
  public final TextView gift2Name;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Null until a callback is set; the subclass reads it at tap time and skips the call when it is
   * null.
   */
  @Bindable
  protected OpenCallback mCallback;

  /**
   * Arguments are positional, so a subclass must pass each view in this order. Swapping two views
   * of one type, such as gift1List and gift2List, would compile but bind the wrong view.
   */
  protected Card40003Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardLayout, TextView count, LinearLayout gift1, RecyclerView gift1List,
      TextView gift1Name, LinearLayout gift2, RecyclerView gift2List, TextView gift2Name,
      TextView more, LinearLayout moreContainer, ImageView moreImg, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.count = count;
    this.gift1 = gift1;
    this.gift1List = gift1List;
    this.gift1Name = gift1Name;
    this.gift2 = gift2;
    this.gift2List = gift2List;
    this.gift2Name = gift2Name;
    this.more = more;
    this.moreContainer = moreContainer;
    this.moreImg = moreImg;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setCallback(@Nullable OpenCallback callback);

  @Nullable
  public OpenCallback getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static Card40003Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card40003Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card40003Binding>inflateInternal(inflater, R.layout.card_40003, root, attachToRoot, component);
  }

  /**
   * No parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static Card40003Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card40003Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Card40003Binding>inflateInternal(inflater, R.layout.card_40003, null, false, component);
  }

  /**
   * For a view tree inflated from card_40003; the result is cast to this type.
   */
  public static Card40003Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card40003Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card40003Binding)bind(component, view, R.layout.card_40003);
  }
}
