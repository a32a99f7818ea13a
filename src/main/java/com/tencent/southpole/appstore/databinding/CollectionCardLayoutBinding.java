/*
 * Gives typed access to the views of the collection_card_layout layout so callers can use them
 * without calling findViewById. The static inflate methods create the layout from its resource,
 * and bind wraps a view that has already been inflated. Both go through ViewDataBinding, which
 * builds the concrete subclass; that subclass's constructor fills these final fields once. The
 * layout declares no bindable variables, so a caller can only reach its thirteen views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.ratingbar.AndRatingBar;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.widget.download.DownloadButton;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

/**
 * Abstract because ViewDataBinding creates the concrete subclass for this layout id, and that
 * subclass looks up each view and passes it to the constructor below.
 */
public abstract class CollectionCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final AndRatingBar rowThreeRatingBar;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final ConstraintLayout suspensionView;

  @NonNull
  public final TextView type;

  /**
   * Each view argument is stored as given, so the order of the arguments must match the order the
   * subclass passes them in; _localFieldCount tells the base class how many observable fields to
   * track.
   */
  protected CollectionCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBar actionBar, RecyclerView contentList, DownloadButton download, ImageView icon,
      TextView info, LoadingLayout loadingLayout, TextView name, AndRatingBar ratingBar,
      LinearLayout rowThree, AndRatingBar rowThreeRatingBar, LinearLayout rowTwo,
      ConstraintLayout suspensionView, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.contentList = contentList;
    this.download = download;
    this.icon = icon;
    this.info = info;
    this.loadingLayout = loadingLayout;
    this.name = name;
    this.ratingBar = ratingBar;
    this.rowThree = rowThree;
    this.rowThreeRatingBar = rowThreeRatingBar;
    this.rowTwo = rowTwo;
    this.suspensionView = suspensionView;
    this.type = type;
  }

  /**
   * With attachToParent false, the parent is only used for the root's layout parameters and the
   * root is not added to it; with true it is added.
   */
  @NonNull
  public static CollectionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate paths end here with the fixed layout resource; the component argument is handed
    // to the base class unchanged.
    return ViewDataBinding.<CollectionCardLayoutBinding>inflateInternal(inflater, R.layout.collection_card_layout, parent, attachToParent, component);
  }

  @NonNull
  public static CollectionCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionCardLayoutBinding>inflateInternal(inflater, R.layout.collection_card_layout, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated collection_card_layout; use this when the
   * view already exists, for example when it is recycled.
   */
  public static CollectionCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout resource id, which yields this
    // binding type.
    return (CollectionCardLayoutBinding)bind(component, view, R.layout.collection_card_layout);
  }
}
