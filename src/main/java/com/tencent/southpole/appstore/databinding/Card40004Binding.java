/*
 * Declares the card_40004 layout's views as final fields, plus a bindable OpenCallback. The views
 * are a card container, a more text and image, a tab row, a title and a ViewPager. Static inflate
 * builds a new view tree from the layout, and bind wraps an existing one. The overloads without a
 * component pass the default component on to the deprecated ones. A subclass implements
 * setCallback, and getCallback returns what it stored.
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
import androidx.viewpager.widget.ViewPager;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.callback.OpenCallback;

public abstract class Card40004Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Null until setCallback stores a value through the subclass.
   */
  @Bindable
  protected OpenCallback mCallback;

  /**
   * Views are positional arguments, so a subclass must pass them in this order. Swapping the two
   * TextViews, more and title, would compile yet bind the wrong view.
   */
  protected Card40004Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardLayout, TextView more, ImageView moreImg, LinearLayout tab,
      TextView title, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.more = more;
    this.moreImg = moreImg;
    this.tab = tab;
    this.title = title;
    this.viewpager = viewpager;
  }

  public abstract void setCallback(@Nullable OpenCallback callback);

  @Nullable
  public OpenCallback getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static Card40004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card40004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card40004Binding>inflateInternal(inflater, R.layout.card_40004, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container.
   */
  @NonNull
  public static Card40004Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card40004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Card40004Binding>inflateInternal(inflater, R.layout.card_40004, null, false, component);
  }

  /**
   * For a view tree inflated from card_40004; the result is cast to this type.
   */
  public static Card40004Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card40004Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card40004Binding)bind(component, view, R.layout.card_40004);
  }
}
