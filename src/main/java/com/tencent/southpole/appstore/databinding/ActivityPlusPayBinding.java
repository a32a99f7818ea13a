/*
 * Declares the typed view references and two bindable variables for the activity_plus_pay layout,
 * plus static factories that inflate that layout or bind an existing view to it. The constructor
 * only stores the views handed in by a concrete subclass. That subclass also implements the
 * abstract setters for the view model and the loading flag, and the getters here return whatever
 * those setters stored. card6 and card8 are nested Card10017Binding objects rather than plain
 * views.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.viewmodel.PlusPayViewModel;
import com.tencent.southpole.appstore.widget.progressbar.CustomProgressBar;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;
import com.tencent.southpole.widgets.banner.ConvenientBanner;

/**
 * Abstract with a protected constructor, so callers get instances only through inflate or bind,
 * and the concrete subclass supplies the binding logic.
 */
public abstract class ActivityPlusPayBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner card1;

  @NonNull
  public final ConstraintLayout card10;

  @NonNull
  public final TextView card10Desc;

  @NonNull
  public final ImageView card10Icon;

  @NonNull
  public final ImageView card10IconStroke;

  @NonNull
  public final ImageView card10Identify;

  @NonNull
  public final TextView card10Name;

  @NonNull
  public final TextView card10Tatal;

  @NonNull
  public final ConstraintLayout card11;

  @NonNull
  public final TextView card11Desc;

  @NonNull
  public final ImageView card11Icon;

  @NonNull
  public final ImageView card11IconStroke;

  @NonNull
  public final ImageView card11Identify;

  @NonNull
  public final TextView card11Name;

  @NonNull
  public final ImageView card2;

  @NonNull
  public final ConstraintLayout card3;

  @NonNull
  public final ImageView card3IconStroke;

  @NonNull
  public final TextView card4;

  @NonNull
  public final ConstraintLayout card5;

  @NonNull
  public final TextView card5BindTips;

  @NonNull
  public final TextView card5Desc;

  @NonNull
  public final ImageView card5Icon;

  @NonNull
  public final ImageView card5IconStroke;

  @NonNull
  public final ImageView card5Identify;

  @NonNull
  public final TextView card5Name;

  /**
   * Binding of an included layout, so its inner views are reached through this object rather than
   * as fields here; card8 is a second instance of the same type.
   */
  @NonNull
  public final Card10017Binding card6;

  @NonNull
  public final ConstraintLayout card7;

  @NonNull
  public final TextView card7Desc;

  @NonNull
  public final ImageView card7Next;

  @NonNull
  public final RecyclerView card7Recycleview;

  @NonNull
  public final TextView card7Text;

  @NonNull
  public final TextView card7Title;

  @NonNull
  public final Card10017Binding card8;

  @NonNull
  public final LinearLayout card9;

  @NonNull
  public final RecyclerView card9Recycleview;

  @NonNull
  public final TextView card9Title;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final CustomActionBar customActionBar;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView payCount;

  @NonNull
  public final TextView payCountTitle;

  @NonNull
  public final CustomProgressBar progress;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView userIdentify;

  @NonNull
  public final TextView userName;

  @Bindable
  protected PlusPayViewModel mPlusPayViewModel;

  /**
   * A boxed Boolean, so it has three states: null before any value is set, then true or false.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * _localFieldCount sizes the parent's table of observed fields; each view parameter is stored as
   * given in the final field of the same name.
   */
  protected ActivityPlusPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner card1, ConstraintLayout card10, TextView card10Desc, ImageView card10Icon,
      ImageView card10IconStroke, ImageView card10Identify, TextView card10Name,
      TextView card10Tatal, ConstraintLayout card11, TextView card11Desc, ImageView card11Icon,
      ImageView card11IconStroke, ImageView card11Identify, TextView card11Name, ImageView card2,
      ConstraintLayout card3, ImageView card3IconStroke, TextView card4, ConstraintLayout card5,
      TextView card5BindTips, TextView card5Desc, ImageView card5Icon, ImageView card5IconStroke,
      ImageView card5Identify, TextView card5Name, Card10017Binding card6,
      ConstraintLayout card7, TextView card7Desc, ImageView card7Next,
      RecyclerView card7Recycleview, TextView card7Text, TextView card7Title,
      Card10017Binding card8, LinearLayout card9, RecyclerView card9Recycleview,
      TextView card9Title, NestedScrollView content, CustomActionBar customActionBar,
      TextView desc1, TextView desc2, TextView desc3, LoadingLayout loadingLayout, ImageView next,
      TextView payCount, TextView payCountTitle, CustomProgressBar progress, ImageView userIcon,
      ImageView userIdentify, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card10 = card10;
    this.card10Desc = card10Desc;
    this.card10Icon = card10Icon;
    this.card10IconStroke = card10IconStroke;
    this.card10Identify = card10Identify;
    this.card10Name = card10Name;
    this.card10Tatal = card10Tatal;
    this.card11 = card11;
    this.card11Desc = card11Desc;
    this.card11Icon = card11Icon;
    this.card11IconStroke = card11IconStroke;
    this.card11Identify = card11Identify;
    this.card11Name = card11Name;
    this.card2 = card2;
    this.card3 = card3;
    this.card3IconStroke = card3IconStroke;
    this.card4 = card4;
    this.card5 = card5;
    this.card5BindTips = card5BindTips;
    this.card5Desc = card5Desc;
    this.card5Icon = card5Icon;
    this.card5IconStroke = card5IconStroke;
    this.card5Identify = card5Identify;
    this.card5Name = card5Name;
    this.card6 = card6;
    this.card7 = card7;
    this.card7Desc = card7Desc;
    this.card7Next = card7Next;
    this.card7Recycleview = card7Recycleview;
    this.card7Text = card7Text;
    this.card7Title = card7Title;
    this.card8 = card8;
    this.card9 = card9;
    this.card9Recycleview = card9Recycleview;
    this.card9Title = card9Title;
    this.content = content;
    this.customActionBar = customActionBar;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.loadingLayout = loadingLayout;
    this.next = next;
    this.payCount = payCount;
    this.payCountTitle = payCountTitle;
    this.progress = progress;
    this.userIcon = userIcon;
    this.userIdentify = userIdentify;
    this.userName = userName;
  }

  /**
   * Left abstract so the concrete binding decides how a new view model is applied;
   * getPlusPayViewModel only reads mPlusPayViewModel.
   */
  public abstract void setPlusPayViewModel(@Nullable PlusPayViewModel plusPayViewModel);

  @Nullable
  public PlusPayViewModel getPlusPayViewModel() {
    return mPlusPayViewModel;
  }

  /**
   * Abstract for the same reason; getLoading returns mLoading, which may be null.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static ActivityPlusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and a non-null root supplies
    // its layout parameters in either case.
    return ViewDataBinding.<ActivityPlusPayBinding>inflateInternal(inflater, R.layout.activity_plus_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlusPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root view gets no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityPlusPayBinding>inflateInternal(inflater, R.layout.activity_plus_pay, null, false, component);
  }

  @NonNull
  public static ActivityPlusPayBinding bind(@NonNull View view) {
    // Binds views that are already inflated, for example by setContentView, instead of inflating a
    // new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlusPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the lookup builds for this view, and the result is
    // cast to this type.
    return (ActivityPlusPayBinding)bind(component, view, R.layout.activity_plus_pay);
  }
}
