/*
 * Declares the view fields and bindable variables for the list_item_gift_common layout and
 * provides static factories that inflate or bind that layout. The constructor receives every view
 * and the eight included gift item bindings (giftItem1 to giftItem4 and giftItemTwo1 to
 * giftItemTwo4) and stores them in final fields. The four variables are protected fields behind
 * abstract setters and plain getters. The factories pass the default binding component when none
 * is given.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

import java.util.List;

import jce.southpole.Gift;

/**
 * 普通礼包 item
 */

public abstract class ListItemGiftCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonExpand;

  @NonNull
  public final ImageView buttonExpandInfo;

  @NonNull
  public final ConstraintLayout cdkLayout;

  @NonNull
  public final TextView cdkPrefix;

  @NonNull
  public final TextView cdkText;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final ConstraintLayout giftArea;

  @NonNull
  public final TextView giftDescription;

  @NonNull
  public final ItemGiftItemBinding giftItem1;

  @NonNull
  public final ItemGiftItemBinding giftItem2;

  @NonNull
  public final ItemGiftItemBinding giftItem3;

  @NonNull
  public final ItemGiftItemBinding giftItem4;

  @NonNull
  public final ItemGiftItemBinding giftItemTwo1;

  @NonNull
  public final ItemGiftItemBinding giftItemTwo2;

  @NonNull
  public final ItemGiftItemBinding giftItemTwo3;

  @NonNull
  public final ItemGiftItemBinding giftItemTwo4;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView productIntro;

  @NonNull
  public final TextView productIntroTitle;

  @NonNull
  public final Button receiveButton;

  @NonNull
  public final ConstraintLayout resultLayout;

  @Bindable
  protected boolean mExpand;

  @Bindable
  protected boolean mExpandInfo;

  @Bindable
  protected List<String> mProductInfo;

  @Bindable
  protected Gift mViewModel;

  /**
   * Stores each view reference exactly as passed; _localFieldCount goes to the base class as the
   * number of observed fields.
   */
  protected ListItemGiftCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonExpand, ImageView buttonExpandInfo, ConstraintLayout cdkLayout,
      TextView cdkPrefix, TextView cdkText, ImageView copyButton, TextView expireText,
      ConstraintLayout giftArea, TextView giftDescription, ItemGiftItemBinding giftItem1,
      ItemGiftItemBinding giftItem2, ItemGiftItemBinding giftItem3, ItemGiftItemBinding giftItem4,
      ItemGiftItemBinding giftItemTwo1, ItemGiftItemBinding giftItemTwo2,
      ItemGiftItemBinding giftItemTwo3, ItemGiftItemBinding giftItemTwo4, TextView giftTitle,
      TextView notice, TextView productIntro, TextView productIntroTitle, Button receiveButton,
      ConstraintLayout resultLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExpand = buttonExpand;
    this.buttonExpandInfo = buttonExpandInfo;
    this.cdkLayout = cdkLayout;
    this.cdkPrefix = cdkPrefix;
    this.cdkText = cdkText;
    this.copyButton = copyButton;
    this.expireText = expireText;
    this.giftArea = giftArea;
    this.giftDescription = giftDescription;
    this.giftItem1 = giftItem1;
    this.giftItem2 = giftItem2;
    this.giftItem3 = giftItem3;
    this.giftItem4 = giftItem4;
    this.giftItemTwo1 = giftItemTwo1;
    this.giftItemTwo2 = giftItemTwo2;
    this.giftItemTwo3 = giftItemTwo3;
    this.giftItemTwo4 = giftItemTwo4;
    this.giftTitle = giftTitle;
    this.notice = notice;
    this.productIntro = productIntro;
    this.productIntroTitle = productIntroTitle;
    this.receiveButton = receiveButton;
    this.resultLayout = resultLayout;
  }

  public abstract void setViewModel(@Nullable Gift viewModel);

  @Nullable
  public Gift getViewModel() {
    return mViewModel;
  }

  public abstract void setExpand(boolean expand);

  public boolean getExpand() {
    return mExpand;
  }

  public abstract void setExpandInfo(boolean expandInfo);

  public boolean getExpandInfo() {
    return mExpandInfo;
  }

  public abstract void setProductInfo(@Nullable List<String> productInfo);

  @Nullable
  public List<String> getProductInfo() {
    return mProductInfo;
  }

  /**
   * Inflates list_item_gift_common under root with the default component; attachToRoot decides
   * whether the new view is added to root.
   */
  @NonNull
  public static ListItemGiftCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGiftCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGiftCommonBinding>inflateInternal(inflater, R.layout.list_item_gift_common, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGiftCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, passes null and false to inflateInternal, so the view is inflated unattached.
   */
  @NonNull
  @Deprecated
  public static ListItemGiftCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemGiftCommonBinding>inflateInternal(inflater, R.layout.list_item_gift_common, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component; the cast in the two-argument form
   * assumes the view came from list_item_gift_common.
   */
  public static ListItemGiftCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGiftCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemGiftCommonBinding)bind(component, view, R.layout.list_item_gift_common);
  }
}
