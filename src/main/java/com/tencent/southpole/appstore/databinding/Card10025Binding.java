/*
 * Holds typed references to the six views of the card_10025 layout: a RecyclerView, a
 * ConstraintLayout named appInfoItem, name and description TextViews, an ImageView and a
 * DownloadButton. The static inflate and bind methods pass R.layout.card_10025 to the
 * ViewDataBinding helpers. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). With no binding variables, every view is reached through
 * these public final fields, and the RecyclerView's adapter and other content must be set on them
 * directly.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.widget.download.DownloadButton;

/**
 * Abstract; a subclass such as Card10025BindingImpl maps the views and passes them in constructor
 * order.
 */
@SuppressWarnings("ALL")
public abstract class Card10025Binding extends ViewDataBinding {
  @NonNull
  public final TextView appDesc;

  @NonNull
  public final ConstraintLayout appInfoItem;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView appicon;

  @NonNull
  public final DownloadButton itemDownload;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Parameters are alphabetical by field name, not in view-index order; the subclass casts must
   * follow this order exactly.
   */
  protected Card10025Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appDesc, ConstraintLayout appInfoItem, TextView appName, ImageView appicon,
      DownloadButton itemDownload, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDesc = appDesc;
    this.appInfoItem = appInfoItem;
    this.appName = appName;
    this.appicon = appicon;
    this.itemDownload = itemDownload;
    this.recycleView = recycleView;
  }

  /**
   * Inflates with no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static Card10025Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10025Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Card10025Binding>inflateInternal(inflater, R.layout.card_10025, null, false, component);
  }

  /**
   * The root is used for layout params, and the view is also added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static Card10025Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10025Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card10025Binding>inflateInternal(inflater, R.layout.card_10025, root, attachToRoot, component);
  }

  /**
   * Accepts only a view that is the root of card_10025.
   */
  @NonNull
  public static Card10025Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10025Binding bind(@NonNull View view, @Nullable Object component) {
    return (Card10025Binding)bind(component, view, R.layout.card_10025);
  }
}
