/*
 * Abstract base for the two-line gift item layout. It holds the description text and icon views
 * and the GiftItem last passed to setGiftItem, and it offers static methods that inflate the
 * layout or bind an existing view. The variants without a component argument route through
 * DataBindingUtil's default component.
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

public abstract class GpassGameSectionTwoLineItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final ImageView giftIcon;

  /**
   * Written by the subclass setter and returned by getGiftItem; it is null until an item is set.
   */
  @Bindable
  protected GiftItem mGiftItem;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; the two views
   * come from the subclass's view mapping.
   */
  protected GpassGameSectionTwoLineItemGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView giftDesc, ImageView giftIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftDesc = giftDesc;
    this.giftIcon = giftIcon;
  }

  public abstract void setGiftItem(@Nullable GiftItem giftItem);

  @Nullable
  public GiftItem getGiftItem() {
    return mGiftItem;
  }

  @NonNull
  public static GpassGameSectionTwoLineItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionTwoLineItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates gpass_game_section_two_line_item_gift into root, attaching it only
    // when attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<GpassGameSectionTwoLineItemGiftBinding>inflateInternal(inflater, R.layout.gpass_game_section_two_line_item_gift, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameSectionTwoLineItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionTwoLineItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root stays detached.
    return ViewDataBinding.<GpassGameSectionTwoLineItemGiftBinding>inflateInternal(inflater, R.layout.gpass_game_section_two_line_item_gift, null, false, component);
  }

  public static GpassGameSectionTwoLineItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameSectionTwoLineItemGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (GpassGameSectionTwoLineItemGiftBinding)bind(component, view, R.layout.gpass_game_section_two_line_item_gift);
  }
}
