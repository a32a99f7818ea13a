/*
 * Exposes the four views of the card_30004 layout, two TextViews, an ImageView and a plain View,
 * as public final fields set once by the protected constructor. The static inflate and bind
 * overloads all lead to ViewDataBinding's inflateInternal or bind with R.layout.card_30004. The
 * overloads without a component use DataBindingUtil's default one, and those without a parent
 * inflate detached.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

/**
 * Binding for card_30004: an image with a title, a description and a colour mask.
 */
public abstract class Card30004Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cardDesc;

  @NonNull
  public final android.widget.ImageView cardImage;

  @NonNull
  public final android.view.View mask;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameter order is cardDesc, cardImage, mask, title, matching the slot order 1 to 4 that the
   * subclass fills. Reordering here without changing the subclass would put views in the wrong
   * fields.
   */
  protected Card30004Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView cardDesc
      , android.widget.ImageView cardImage
      , android.view.View mask
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDesc = cardDesc;
    this.cardImage = cardImage;
    this.mask = mask;
    this.title = title;
  }

  @NonNull
  public static Card30004Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card30004Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card30004Binding>inflateInternal(inflater, R.layout.card_30004, root, attachToRoot, component);
  }

  @NonNull
  public static Card30004Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Card30004Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Card30004Binding>inflateInternal(inflater, R.layout.card_30004, null, false, component);
  }

  public static Card30004Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card30004Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a card_30004 layout.
    return (Card30004Binding)bind(component, view, R.layout.card_30004);
  }
}
