/*
 * Binds the list_item_gift_configurable layout to three variables: two boolean flags and a Gift
 * record. The constructor receives every view already looked up and keeps each one in a public
 * final field, so callers reach views directly instead of calling findViewById. The static inflate
 * overloads create a new view tree and its binding, while bind attaches a binding to a view that
 * already holds this layout. The overloads that take no component argument pass DataBindingUtil's
 * default component. Setters are abstract, so a subclass decides how a new value marks views for
 * update; the getters just return what was stored.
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
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import jce.southpole.Gift;

public abstract class ListItemGiftConfigurableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonExpand;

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
  public final TextView giftDescription;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final IndicatorStayLayout indicatorContainer;

  @NonNull
  public final TextView notice;

  @NonNull
  public final Button receiveButton;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final IndicatorSeekBar seekbar;

  /**
   * Holds the last value stored for the expand flag; false until a value is set.
   */
  @Bindable
  protected boolean mExpand;

  @Bindable
  protected boolean mExpandInfo;

  @Bindable
  protected Gift mViewModel;

  protected ListItemGiftConfigurableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonExpand, ConstraintLayout cdkLayout, TextView cdkPrefix, TextView cdkText,
      ImageView copyButton, TextView expireText, TextView giftDescription, TextView giftTitle,
      IndicatorStayLayout indicatorContainer, TextView notice, Button receiveButton,
      ConstraintLayout resultLayout, IndicatorSeekBar seekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExpand = buttonExpand;
    this.cdkLayout = cdkLayout;
    this.cdkPrefix = cdkPrefix;
    this.cdkText = cdkText;
    this.copyButton = copyButton;
    this.expireText = expireText;
    this.giftDescription = giftDescription;
    this.giftTitle = giftTitle;
    this.indicatorContainer = indicatorContainer;
    this.notice = notice;
    this.receiveButton = receiveButton;
    this.resultLayout = resultLayout;
    this.seekbar = seekbar;
  }

  public abstract void setExpand(boolean expand);

  public boolean getExpand() {
    return mExpand;
  }

  public abstract void setExpandInfo(boolean expandInfo);

  public boolean getExpandInfo() {
    return mExpandInfo;
  }

  public abstract void setViewModel(Gift viewModel);

  @Nullable
  public Gift getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemGiftConfigurableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated row takes its layout params from root but is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_gift_configurable, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemGiftConfigurableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation for R.layout.list_item_gift_configurable happens here; the other overloads
    // delegate to this one or to its parentless twin below.
    return ViewDataBinding.<ListItemGiftConfigurableBinding>inflateInternal(inflater, R.layout.list_item_gift_configurable, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGiftConfigurableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_gift_configurable, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemGiftConfigurableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no layout params from a parent until it is
    // added to one.
    return ViewDataBinding.<ListItemGiftConfigurableBinding>inflateInternal(inflater, R.layout.list_item_gift_configurable, null, false, component);
  }

  public static ListItemGiftConfigurableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemGiftConfigurableBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the ViewDataBinding lookup keyed by this layout id and casts the result to this
    // binding type.
    return (ListItemGiftConfigurableBinding)bind(component, view, R.layout.list_item_gift_configurable);
  }
}
