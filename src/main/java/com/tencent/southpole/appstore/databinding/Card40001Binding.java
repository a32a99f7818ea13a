/*
 * Exposes the eight views of the card_40001 gift strip plus one bindable OpenCallback. The binding
 * is created by inflating card_40001 or by binding to a view already inflated from it. The
 * subclass constructor passes the views in once and they never change. The callback is the only
 * mutable state: the abstract setCallback, which the subclass implements, writes it, and
 * getCallback reads it back.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

/**
 * Binding for card_40001: a gift strip with title, subtitle, count and "more" entries that open
 * the callback.
 */
public abstract class Card40001Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout cardLayout;

  @NonNull
  public final android.widget.TextView count;

  @NonNull
  public final android.widget.Button getGift;

  @NonNull
  public final android.widget.TextView more;

  @NonNull
  public final android.widget.ImageView moreImg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected com.tencent.southpole.appstore.callback.OpenCallback mCallback;

  /**
   * _localFieldCount tells the base how many observed fields it tracks. The views must be passed
   * in this parameter order and are stored exactly as given.
   */
  protected Card40001Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout cardLayout
      , android.widget.TextView count
      , android.widget.Button getGift
      , android.widget.TextView more
      , android.widget.ImageView moreImg
      , androidx.recyclerview.widget.RecyclerView recycleView
      , android.widget.TextView subtitle
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.count = count;
    this.getGift = getGift;
    this.more = more;
    this.moreImg = moreImg;
    this.recycleView = recycleView;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setCallback(@Nullable com.tencent.southpole.appstore.callback.OpenCallback callback);

  /**
   * Returns whatever was last stored, or null before any callback is set.
   */
  @Nullable
  public com.tencent.southpole.appstore.callback.OpenCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static Card40001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card40001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card40001Binding>inflateInternal(inflater, R.layout.card_40001, root, attachToRoot, component);
  }

  @NonNull
  public static Card40001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card40001Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new root is not attached anywhere.
    return ViewDataBinding.<Card40001Binding>inflateInternal(inflater, R.layout.card_40001, null, false, component);
  }

  public static Card40001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card40001Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view inflated from card_40001, then casts it to this
    // type.
    return (Card40001Binding)bind(component, view, R.layout.card_40001);
  }
}
