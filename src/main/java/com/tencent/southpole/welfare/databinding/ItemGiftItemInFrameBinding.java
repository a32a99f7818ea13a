/*
 * Declares the views and bindable variables of the framed gift item layout, plus the static entry
 * points that inflate the layout or bind an existing view. The concrete setters and the view
 * updates live in the subclass. The overloads without a component fall back to the default binding
 * component.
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

public abstract class ItemGiftItemInFrameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView;

  /**
   * Returned by getGiftItem; written by the subclass setter, which also schedules a rebind.
   */
  @Bindable
  protected GiftItem mGiftItem;

  /**
   * A boxed Boolean, so it may be null; the subclass unboxes null as false when choosing the frame
   * drawable.
   */
  @Bindable
  protected Boolean mHighlighted;

  /**
   * Stores the three views that mapBindings resolved, in the order the subclass passes them.
   */
  protected ItemGiftItemInFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView14, ImageView imageView7, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView14 = imageView14;
    this.imageView7 = imageView7;
    this.textView = textView;
  }

  public abstract void setGiftItem(@Nullable GiftItem giftItem);

  @Nullable
  public GiftItem getGiftItem() {
    return mGiftItem;
  }

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  @Nullable
  public Boolean getHighlighted() {
    return mHighlighted;
  }

  @NonNull
  public static ItemGiftItemInFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftItemInFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gift_item_in_frame and creates its binding through the given component; root
    // and attachToRoot are forwarded unchanged.
    return ViewDataBinding.<ItemGiftItemInFrameBinding>inflateInternal(inflater, R.layout.item_gift_item_in_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftItemInFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftItemInFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemGiftItemInFrameBinding>inflateInternal(inflater, R.layout.item_gift_item_in_frame, null, false, component);
  }

  @NonNull
  public static ItemGiftItemInFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftItemInFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_gift_item_in_frame.
    return (ItemGiftItemInFrameBinding)bind(component, view, R.layout.item_gift_item_in_frame);
  }
}
