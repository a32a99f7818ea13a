/*
 * Declares typed handles for the views of the card_10021 layout and the entry points that inflate
 * or bind it. Every entry point hands R.layout.card_10021 to ViewDataBinding, which creates the
 * concrete binding and passes the five views to the protected constructor. The card
 * ConstraintLayout is the root; cardImage, the colorBg frame, and the item and mask views lie
 * inside it.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public abstract class Card10021Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final FrameLayout colorBg;

  @NonNull
  public final View item;

  @NonNull
  public final View mask;

  /**
   * Called by the concrete subclass after it locates each view. The views are stored unchanged in
   * the final fields, which never change afterwards.
   */
  protected Card10021Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout card, ImageView cardImage, FrameLayout colorBg, View item, View mask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardImage = cardImage;
    this.colorBg = colorBg;
    this.item = item;
    this.mask = mask;
  }

  @NonNull
  public static Card10021Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default DataBindingComponent from DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10021Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card10021Binding>inflateInternal(inflater, R.layout.card_10021, root, attachToRoot, component);
  }

  @NonNull
  public static Card10021Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10021Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, returning the layout root on its own.
    return ViewDataBinding.<Card10021Binding>inflateInternal(inflater, R.layout.card_10021, null, false, component);
  }

  @NonNull
  public static Card10021Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10021Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated card_10021 layout, or the cast to Card10021Binding
    // cannot hold.
    return (Card10021Binding)bind(component, view, R.layout.card_10021);
  }
}
