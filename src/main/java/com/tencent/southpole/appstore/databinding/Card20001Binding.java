/*
 * Holds four ImageView references, item1 to item4, for the card_20001 layout. The static inflate
 * and bind methods pass R.layout.card_20001 to the ViewDataBinding helpers. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one. No binding variables are declared, so the four fields are the whole
 * interface to the views.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

/**
 * Abstract; a subclass must resolve the four ImageViews and pass them to the constructor.
 */
@SuppressWarnings("ALL")
public abstract class Card20001Binding extends ViewDataBinding {
  @NonNull
  public final ImageView item1;

  @NonNull
  public final ImageView item2;

  @NonNull
  public final ImageView item3;

  @NonNull
  public final ImageView item4;

  /**
   * Parameters map one to one, in order, onto item1 to item4.
   */
  protected Card20001Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView item1, ImageView item2, ImageView item3, ImageView item4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  /**
   * Inflates with no parent, leaving the root detached, and uses the default component.
   */
  @NonNull
  public static Card20001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card20001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.card_20001 and returns the typed binding.
    return ViewDataBinding.<Card20001Binding>inflateInternal(inflater, R.layout.card_20001, null, false, component);
  }

  /**
   * The root supplies layout params; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static Card20001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card20001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card20001Binding>inflateInternal(inflater, R.layout.card_20001, root, attachToRoot, component);
  }

  /**
   * Binds an existing view, which must be the root inflated from card_20001.
   */
  @NonNull
  public static Card20001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card20001Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (Card20001Binding)bind(component, view, R.layout.card_20001);
  }
}
