/*
 * Gives typed access to the views of the card_10004 layout through final fields, among them a
 * banner, an icon, a name, a rating bar, a download button, a RecyclerView and a "more" item. An
 * instance comes either from inflating card_10004 with one of the inflate overloads or from
 * wrapping a view already inflated from it with bind. Every path ends in the data binding library,
 * which builds the concrete subclass, locates the views and hands them to the protected
 * constructor, where each field is set once.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.ratingbar.AndRatingBar;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.widget.download.DownloadButton;

public abstract class Card10004Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appContainer;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final FrameLayout colorBg;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout itemMore;

  @NonNull
  public final ConstraintLayout mainAppContainer;

  @NonNull
  public final View mask;

  @NonNull
  public final View maskUp;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final TextView name;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView title;

  protected Card10004Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appContainer, ImageView banner, RelativeLayout card, FrameLayout colorBg,
      DownloadButton download, ImageView icon, TextView info, LinearLayout itemMore,
      ConstraintLayout mainAppContainer, View mask, View maskUp, ImageView moreImg,
      TextView moreInfo, TextView name, AndRatingBar ratingBar, RecyclerView recycleView,
      LinearLayout rowTwo, TextView title) {
    // _localFieldCount tells the base class how many observable fields to watch. The view
    // arguments arrive already cast by the subclass from its mapped view array.
    super(_bindingComponent, _root, _localFieldCount);
    this.appContainer = appContainer;
    this.banner = banner;
    this.card = card;
    this.colorBg = colorBg;
    this.download = download;
    this.icon = icon;
    this.info = info;
    this.itemMore = itemMore;
    this.mainAppContainer = mainAppContainer;
    this.mask = mask;
    this.maskUp = maskUp;
    this.moreImg = moreImg;
    this.moreInfo = moreInfo;
    this.name = name;
    this.ratingBar = ratingBar;
    this.recycleView = recycleView;
    this.rowTwo = rowTwo;
    this.title = title;
  }

  @NonNull
  public static Card10004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() to the overload below. Callers that never set
    // a default component therefore go through the same path as any other caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.card_10004 into root, attaches the result only when
    // attachToRoot is true, and returns the binding the library maps to that layout.
    return ViewDataBinding.<Card10004Binding>inflateInternal(inflater, R.layout.card_10004, root, attachToRoot, component);
  }

  @NonNull
  public static Card10004Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to an inflate with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10004Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater takes no layout parameters from a container. The caller
    // must give the returned root its parameters when adding it to a parent.
    return ViewDataBinding.<Card10004Binding>inflateInternal(inflater, R.layout.card_10004, null, false, component);
  }

  public static Card10004Binding bind(@NonNull View view) {
    // Use this for a view already inflated from card_10004; it supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card10004Binding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for R.layout.card_10004 from the view. The cast relies on
    // that layout mapping to a Card10004Binding.
    return (Card10004Binding)bind(component, view, R.layout.card_10004);
  }
}
