/*
 * Binds the list_item_gift_gamble layout to five variables: a Gift, a WelfareAppHomeViewModel, an
 * index, a list of product strings and an expand flag. Besides its plain views, the layout holds
 * eight included item layouts, each exposed as its own ItemGiftItemInFrameBinding. The constructor
 * receives every view and sub-binding already resolved and keeps each one in a public final field.
 * inflate creates a fresh view tree for the layout, and bind attaches to an existing one.
 * Overloads that take no component fall back to DataBindingUtil's default component. Setters are
 * abstract and left to a subclass, and the getters return the stored values.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel;

import java.util.List;

import jce.southpole.Gift;

/**
 * Callers reach the eight gift item slots as separate fields, giftItem1 to giftItem8. Each one is
 * a full binding of the included layout, giving access to that layout's own views and variables,
 * rather than a plain view.
 */
public abstract class ListItemGiftGambleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonExpandInfo;

  @NonNull
  public final TextView giftDescription;

  @NonNull
  public final ItemGiftItemInFrameBinding giftItem1;

  @NonNull
  public final ItemGiftItemInFrameBinding giftItem2;

  @NonNull
  public final ItemGiftItemInFrameBinding giftItem3;

  @NonNull
  public final ItemGiftItemInFrameBinding giftItem4;

  @NonNull
  public final ItemGiftItemInFrameBinding giftItem5;

  @NonNull
  public final ItemGiftItemInFrameBinding giftItem6;

  @NonNull
  public final ItemGiftItemInFrameBinding giftItem7;

  @NonNull
  public final ItemGiftItemInFrameBinding giftItem8;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView productIntro;

  @NonNull
  public final TextView productIntroTitle;

  @NonNull
  public final Button receiveButton;

  @NonNull
  public final TextView textView28;

  @Bindable
  protected Gift mGift;

  @Bindable
  protected WelfareAppHomeViewModel mViewModel;

  /**
   * A boxed Integer, so it is null until an index is set. The primitive mExpandInfo, by contrast,
   * defaults to false.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected List<String> mProductInfo;

  @Bindable
  protected boolean mExpandInfo;

  /**
   * The order of these parameters fixes which resolved view or sub-binding lands in each field, so
   * a subclass must pass them in exactly this sequence.
   */
  protected ListItemGiftGambleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonExpandInfo, TextView giftDescription, ItemGiftItemInFrameBinding giftItem1,
      ItemGiftItemInFrameBinding giftItem2, ItemGiftItemInFrameBinding giftItem3,
      ItemGiftItemInFrameBinding giftItem4, ItemGiftItemInFrameBinding giftItem5,
      ItemGiftItemInFrameBinding giftItem6, ItemGiftItemInFrameBinding giftItem7,
      ItemGiftItemInFrameBinding giftItem8, TextView giftTitle, TextView productIntro,
      TextView productIntroTitle, Button receiveButton, TextView textView28) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExpandInfo = buttonExpandInfo;
    this.giftDescription = giftDescription;
    this.giftItem1 = giftItem1;
    this.giftItem2 = giftItem2;
    this.giftItem3 = giftItem3;
    this.giftItem4 = giftItem4;
    this.giftItem5 = giftItem5;
    this.giftItem6 = giftItem6;
    this.giftItem7 = giftItem7;
    this.giftItem8 = giftItem8;
    this.giftTitle = giftTitle;
    this.productIntro = productIntro;
    this.productIntroTitle = productIntroTitle;
    this.receiveButton = receiveButton;
    this.textView28 = textView28;
  }

  public abstract void setGift(Gift gift);

  public Gift getGift() {
    return mGift;
  }

  public abstract void setViewModel(WelfareAppHomeViewModel viewModel);

  public WelfareAppHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIndex(Integer index);

  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setProductInfo(List<String> productInfo);

  public List<String> getProductInfo() {
    // Returns the stored List reference itself; no copy is made here.
    return mProductInfo;
  }

  public abstract void setExpandInfo(boolean expandInfo);

  public boolean getExpandInfo() {
    return mExpandInfo;
  }

  @NonNull
  public static ListItemGiftGambleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload performs the inflation for
    // R.layout.list_item_gift_gamble.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_gift_gamble, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemGiftGambleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGiftGambleBinding>inflateInternal(inflater, R.layout.list_item_gift_gamble, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGiftGambleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_gift_gamble, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemGiftGambleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root carries no layout params
    // from a parent until it is added to one.
    return ViewDataBinding.<ListItemGiftGambleBinding>inflateInternal(inflater, R.layout.list_item_gift_gamble, null, false, component);
  }

  public static ListItemGiftGambleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemGiftGambleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view tree of this layout, keyed by its
    // layout id, and casts it to this type.
    return (ListItemGiftGambleBinding)bind(component, view, R.layout.list_item_gift_gamble);
  }
}
