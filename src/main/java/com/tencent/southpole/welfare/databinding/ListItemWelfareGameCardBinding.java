/*
 * Holds typed references to the views of the list_item_welfare_game_card layout and the
 * GameGiftInfo item it shows. The layout has a card with a header, two gift rows each with an
 * icon, detail text and receive button, and two code rows each with text, copy button and expiry
 * text. It also has a receive-all button and a "more" area. A subclass implements setItem; this
 * class stores mItem and offers the inflate and bind entry points. Overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to the Object-typed forms, which pass
 * the fixed layout id.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

import jce.southpole.GameGiftInfo;

/**
 * Each field is final, assigned once in the constructor, and is non-null per its annotation, so
 * callers can attach listeners or change visibility without null checks.
 */
public abstract class ListItemWelfareGameCardBinding extends ViewDataBinding {
  /**
   * Plain Button, separate from the per-gift receive buttons gift1ReceiveBtn and gift2ReceiveBtn.
   */
  @NonNull
  public final Button buttonReceiveAll;

  @NonNull
  public final LinearLayout card;

  /**
   * The two code rows are parallel: row 1 uses cdkText1, copyButton1 and expireText1, and row 2
   * uses cdkText2, copyButton2 and expireText2.
   */
  @NonNull
  public final ConstraintLayout cdk1Layout;

  @NonNull
  public final ConstraintLayout cdk2Layout;

  @NonNull
  public final TextView cdkText1;

  @NonNull
  public final TextView cdkText2;

  @NonNull
  public final ImageView copyButton1;

  @NonNull
  public final ImageView copyButton2;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView expireText1;

  @NonNull
  public final TextView expireText2;

  /**
   * The gift rows are parallel as well: gift1 pairs with gift1Detail, gift1ReceiveBtn and
   * ivGiftIcon1, and gift2 pairs with gift2Detail, gift2ReceiveBtn, gift2Title and giftIcon2.
   */
  @NonNull
  public final RelativeLayout gift1;

  @NonNull
  public final TextView gift1Detail;

  @NonNull
  public final Button gift1ReceiveBtn;

  @NonNull
  public final RelativeLayout gift2;

  @NonNull
  public final TextView gift2Detail;

  @NonNull
  public final Button gift2ReceiveBtn;

  @NonNull
  public final TextView gift2Title;

  @NonNull
  public final ImageView giftIcon2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView ivGiftIcon1;

  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setItem and returned by getItem; null until an item is set.
   */
  @Bindable
  protected GameGiftInfo mItem;

  /**
   * Parameters follow the field order, so a subclass must pass the views in this exact order or
   * fields receive the wrong view.
   */
  protected ListItemWelfareGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonReceiveAll, LinearLayout card, ConstraintLayout cdk1Layout,
      ConstraintLayout cdk2Layout, TextView cdkText1, TextView cdkText2, ImageView copyButton1,
      ImageView copyButton2, TextView detail, TextView expireText1, TextView expireText2,
      RelativeLayout gift1, TextView gift1Detail, Button gift1ReceiveBtn, RelativeLayout gift2,
      TextView gift2Detail, Button gift2ReceiveBtn, TextView gift2Title, ImageView giftIcon2,
      ImageView image, ImageView imageView13, ImageView ivGiftIcon1, ConstraintLayout moreLayout,
      TextView textNum, TextView textView11, TextView textView34, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReceiveAll = buttonReceiveAll;
    this.card = card;
    this.cdk1Layout = cdk1Layout;
    this.cdk2Layout = cdk2Layout;
    this.cdkText1 = cdkText1;
    this.cdkText2 = cdkText2;
    this.copyButton1 = copyButton1;
    this.copyButton2 = copyButton2;
    this.detail = detail;
    this.expireText1 = expireText1;
    this.expireText2 = expireText2;
    this.gift1 = gift1;
    this.gift1Detail = gift1Detail;
    this.gift1ReceiveBtn = gift1ReceiveBtn;
    this.gift2 = gift2;
    this.gift2Detail = gift2Detail;
    this.gift2ReceiveBtn = gift2ReceiveBtn;
    this.gift2Title = gift2Title;
    this.giftIcon2 = giftIcon2;
    this.image = image;
    this.imageView13 = imageView13;
    this.ivGiftIcon1 = ivGiftIcon1;
    this.moreLayout = moreLayout;
    this.textNum = textNum;
    this.textView11 = textView11;
    this.textView34 = textView34;
    this.title = title;
  }

  /**
   * Implementations must store the item in mItem and request a rebind so the card refreshes.
   */
  public abstract void setItem(@Nullable GameGiftInfo item);

  @Nullable
  public GameGiftInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemWelfareGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_welfare_game_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemWelfareGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the returned root view is
    // left unattached.
    return ViewDataBinding.<ListItemWelfareGameCardBinding>inflateInternal(inflater, R.layout.list_item_welfare_game_card, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWelfareGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent; the caller attaches binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_welfare_game_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemWelfareGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent layout params.
    return ViewDataBinding.<ListItemWelfareGameCardBinding>inflateInternal(inflater, R.layout.list_item_welfare_game_card, null, false, component);
  }

  /**
   * Wraps an already inflated list_item_welfare_game_card view instead of inflating a new one.
   */
  public static ListItemWelfareGameCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemWelfareGameCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, which is why the result can be cast to this binding
    // type.
    return (ListItemWelfareGameCardBinding)bind(component, view, R.layout.list_item_welfare_game_card);
  }
}
