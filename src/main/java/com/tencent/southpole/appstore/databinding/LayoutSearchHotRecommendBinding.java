/*
 * Gives typed access to the title TextView and the RecyclerView of the layout_search_hot_recommend
 * layout. inflate creates the tree from that layout and bind attaches to a tree that is already
 * inflated. Each overload without a component supplies DataBindingUtil's default component and
 * forwards to its deprecated counterpart. The Impl subclass finds both views and passes them into
 * the protected constructor, after which the fields stay fixed.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

public abstract class LayoutSearchHotRecommendBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  /**
   * Keeps the views the subclass resolved; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected LayoutSearchHotRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.title = title;
  }

  @NonNull
  public static LayoutSearchHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so the caller does not need one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_search_hot_recommend under root, attaching only if attachToRoot is true, and
    // returns the result typed as this binding.
    return ViewDataBinding.<LayoutSearchHotRecommendBinding>inflateInternal(inflater, R.layout.layout_search_hot_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchHotRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view tree belongs to no view group.
    return ViewDataBinding.<LayoutSearchHotRecommendBinding>inflateInternal(inflater, R.layout.layout_search_hot_recommend, null, false, component);
  }

  public static LayoutSearchHotRecommendBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchHotRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from layout_search_hot_recommend and casts the generic binding that
    // bind returns.
    return (LayoutSearchHotRecommendBinding)bind(component, view, R.layout.layout_search_hot_recommend);
  }
}
