/*
 * Holds typed references to the views of the list_item_welfare_game layout and the GameInfo item
 * they show; a subclass supplies setItem and moves item data into the views. Callers obtain an
 * instance through the static inflate or bind overloads. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the Object-typed overloads, which pass the
 * fixed layout id to ViewDataBinding.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.common.ui.widget.download.DownloadButton;
import com.tencent.southpole.welfare.R;

import jce.southpole.GameInfo;

/**
 * Every view field is final and assigned once in the constructor, so it points at the same view
 * for the binding's whole life.
 */
public abstract class ListItemWelfareGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView detail2;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setItem and read back by getItem; null means no item has been
   * set.
   */
  @Bindable
  protected GameInfo mItem;

  /**
   * The subclass resolves each view from the inflated hierarchy and passes it here;
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ListItemWelfareGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentView, TextView detail, TextView detail2, DownloadButton downloadButton,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.detail = detail;
    this.detail2 = detail2;
    this.downloadButton = downloadButton;
    this.image = image;
    this.title = title;
  }

  /**
   * Implementations must store the item in mItem and schedule a rebind so the views refresh.
   */
  public abstract void setItem(@Nullable GameInfo item);

  @Nullable
  public GameInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemWelfareGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_welfare_game, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemWelfareGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves only as layout parent when attachToRoot is false; when true, the inflated view
    // is added to root.
    return ViewDataBinding.<ListItemWelfareGameBinding>inflateInternal(inflater, R.layout.list_item_welfare_game, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWelfareGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller must add binding.getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_welfare_game, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemWelfareGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout params come from no parent, and false keeps the new view
    // unattached.
    return ViewDataBinding.<ListItemWelfareGameBinding>inflateInternal(inflater, R.layout.list_item_welfare_game, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from list_item_welfare_game instead of inflating a new
   * one.
   */
  public static ListItemWelfareGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemWelfareGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id, which maps to this binding
    // type.
    return (ListItemWelfareGameBinding)bind(component, view, R.layout.list_item_welfare_game);
  }
}
