/*
 * Declares the binding for the list_item_gift_checkin layout. It offers a public final field for
 * each view, seven of them nested ItemGiftItemBinding rows, plus three bindable variables: a Gift,
 * a list of product-info strings and an expand flag. The setters are abstract, so a concrete
 * subclass performs the actual binding. The static inflate and bind methods obtain that subclass
 * from the layout resource through ViewDataBinding and DataBindingUtil.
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

import java.util.List;

import jce.southpole.Gift;

public abstract class ListItemGiftCheckinBinding extends ViewDataBinding {

  @NonNull
  public final ImageView buttonExpandInfo;

  @NonNull
  public final TextView giftDescription;

  /**
   * Each giftItem field is the binding of an included layout rather than a plain view, so its own
   * variables are set through that binding.
   */
  @NonNull
  public final ItemGiftItemBinding giftItem1;

  @NonNull
  public final ItemGiftItemBinding giftItem2;

  @NonNull
  public final ItemGiftItemBinding giftItem3;

  @NonNull
  public final ItemGiftItemBinding giftItem4;

  @NonNull
  public final ItemGiftItemBinding giftItem5;

  @NonNull
  public final ItemGiftItemBinding giftItem6;

  @NonNull
  public final ItemGiftItemBinding giftItem7;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView productIntro;

  @NonNull
  public final TextView productIntroTitle;

  @NonNull
  public final Button receiveButton;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  /**
   * Written by the subclass setters; the getters below return only the value stored by the last
   * setter call, or null before any call.
   */
  @Bindable
  protected Gift mViewModel;

  @Bindable
  protected List<String> mProductInfo;

  /**
   * Stays false until setExpandInfo is called.
   */
  @Bindable
  protected boolean mExpandInfo;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes the observed-field slots that
   * the subclass uses.
   */
  protected ListItemGiftCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonExpandInfo, TextView giftDescription, ItemGiftItemBinding giftItem1,
      ItemGiftItemBinding giftItem2, ItemGiftItemBinding giftItem3, ItemGiftItemBinding giftItem4,
      ItemGiftItemBinding giftItem5, ItemGiftItemBinding giftItem6, ItemGiftItemBinding giftItem7,
      TextView giftTitle, TextView productIntro, TextView productIntroTitle, Button receiveButton,
      TextView textView20, TextView textView21, TextView textView22, TextView textView23,
      TextView textView24, TextView textView25, TextView textView26) {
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
    this.giftTitle = giftTitle;
    this.productIntro = productIntro;
    this.productIntroTitle = productIntroTitle;
    this.receiveButton = receiveButton;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
  }

  public abstract void setViewModel(@Nullable Gift viewModel);

  @Nullable
  public Gift getViewModel() {
    return mViewModel;
  }

  public abstract void setProductInfo(@Nullable List<String> productInfo);

  @Nullable
  public List<String> getProductInfo() {
    return mProductInfo;
  }

  public abstract void setExpandInfo(boolean expandInfo);

  public boolean getExpandInfo() {
    return mExpandInfo;
  }

  /**
   * Uses the component registered through DataBindingUtil, which may be null.
   */
  @NonNull
  public static ListItemGiftCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGiftCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_gift_checkin and returns its binding; the cast
    // assumes that the layout maps to this class.
    return (ListItemGiftCheckinBinding)ViewDataBinding.<ListItemGiftCheckinBinding>inflateInternal(inflater, R.layout.list_item_gift_checkin, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGiftCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGiftCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied.
    return (ListItemGiftCheckinBinding)ViewDataBinding.<ListItemGiftCheckinBinding>inflateInternal(inflater, R.layout.list_item_gift_checkin, null, false, component);
  }

  public static ListItemGiftCheckinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGiftCheckinBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from list_item_gift_checkin for the cast to
    // succeed.
    return (ListItemGiftCheckinBinding)bind(component, view, R.layout.list_item_gift_checkin);
  }
}
