/*
 * Declares the views and the GameInfo item of a game search-result row, plus the static ways to
 * get one. inflate builds a new view tree from list_item_welfare_game_search_result, and bind
 * attaches to a view already inflated from it. The overloads without a component use
 * DataBindingUtil's default component; the deprecated ones pass a component through. A subclass
 * implements setItem, and getItem returns mItem.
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

import com.tencent.southpole.welfare.R;

import jce.southpole.GameInfo;

public abstract class ListItemWelfareGameSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView detail2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  protected GameInfo mItem;

  /**
   * The views arrive already found, so each public final field is fixed for the binding's
   * lifetime.
   */
  protected ListItemWelfareGameSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentView, TextView detail2, ImageView image,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.detail2 = detail2;
    this.image = image;
    this.title = title;
  }

  public abstract void setItem(@Nullable GameInfo item);

  @Nullable
  public GameInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemWelfareGameSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the new root is added to parent. With false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWelfareGameSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListItemWelfareGameSearchResultBinding>inflateInternal(inflater, R.layout.list_item_welfare_game_search_result, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemWelfareGameSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWelfareGameSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ListItemWelfareGameSearchResultBinding>inflateInternal(inflater, R.layout.list_item_welfare_game_search_result, null, false, component);
  }

  @NonNull
  public static ListItemWelfareGameSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWelfareGameSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from this layout; bind uses the layout id to create the
    // matching binding.
    return (ListItemWelfareGameSearchResultBinding)bind(component, view, R.layout.list_item_welfare_game_search_result);
  }
}
