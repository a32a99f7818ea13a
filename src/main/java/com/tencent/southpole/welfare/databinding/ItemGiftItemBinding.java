/*
 * Holds the views of the item_gift_item layout, a background image, an image and a text view,
 * together with the GiftItem bound into them. The static inflate methods build the layout from
 * R.layout.item_gift_item, and bind attaches to a root view that is already inflated. Each path
 * without a component argument uses DataBindingUtil's default component. setGiftItem is abstract,
 * so storing the item in mGiftItem and refreshing the views is up to a subclass.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

import jce.southpole.GiftItem;

public abstract class ItemGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected GiftItem mGiftItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; background,
   * imageView and textView must arrive in this order.
   */
  protected ItemGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setGiftItem(@Nullable GiftItem giftItem);

  /**
   * Returns the item last stored, which may not be on screen until the pending binding pass runs.
   */
  @Nullable
  public GiftItem getGiftItem() {
    return mGiftItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftItemBinding>inflateInternal(inflater, R.layout.item_gift_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so no layout parameters come from one.
   */
  @NonNull
  public static ItemGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiftItemBinding>inflateInternal(inflater, R.layout.item_gift_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_gift_item layout.
   */
  public static ItemGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGiftItemBinding)bind(component, view, R.layout.item_gift_item);
  }
}
