/*
 * Declares the card_40002 layout's views as final fields, plus a bindable OpenCallback, and the
 * static factories for a binding. inflate builds a new view tree from that layout, and bind wraps
 * a tree that already exists. The overloads without a component pass the default one on to the
 * deprecated overloads that take it. A subclass supplies setCallback, and getCallback returns the
 * value it last stored.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public abstract class Card40002Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final Button getGift;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Null until setCallback stores a value; the subclass reads it on each tap.
   */
  @Bindable
  protected OpenCallback mCallback;

  protected Card40002Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardLayout, TextView count, Button getGift, TextView more, ImageView moreImg,
      RecyclerView recycleView, TextView subtitle, TextView title) {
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

  public abstract void setCallback(@Nullable OpenCallback callback);

  @Nullable
  public OpenCallback getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the new view is not added
   * to it.
   */
  @NonNull
  public static Card40002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card40002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card40002Binding>inflateInternal(inflater, R.layout.card_40002, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view receives no layout parameters from a container.
   */
  @NonNull
  public static Card40002Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card40002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Card40002Binding>inflateInternal(inflater, R.layout.card_40002, null, false, component);
  }

  /**
   * Meant for a view tree inflated from card_40002; the result is cast to this type.
   */
  public static Card40002Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card40002Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card40002Binding)bind(component, view, R.layout.card_40002);
  }
}
