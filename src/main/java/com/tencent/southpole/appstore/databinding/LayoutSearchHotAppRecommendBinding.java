/*
 * Creates or attaches the data binding for layout_search_hot_app_recommend, whose binding exposes
 * only its root view. The inflate overloads all end in ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads wrap a view already inflated from it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

/**
 * Binding for layout_search_hot_app_recommend; its adapter fills it through its view holder.
 */
public abstract class LayoutSearchHotAppRecommendBinding extends ViewDataBinding {
  /**
   * The generated Impl passes a local field count of 0 because nothing observable is watched.
   */
  protected LayoutSearchHotAppRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSearchHotAppRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the new root is not added to root; root then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchHotAppRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchHotAppRecommendBinding>inflateInternal(inflater, R.layout.layout_search_hot_app_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchHotAppRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchHotAppRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back standalone.
    return ViewDataBinding.<LayoutSearchHotAppRecommendBinding>inflateInternal(inflater, R.layout.layout_search_hot_app_recommend, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from layout_search_hot_app_recommend.
   */
  public static LayoutSearchHotAppRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchHotAppRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchHotAppRecommendBinding)bind(component, view, R.layout.layout_search_hot_app_recommend);
  }
}
