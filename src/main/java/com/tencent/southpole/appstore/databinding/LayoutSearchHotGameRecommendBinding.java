/*
 * Gives typed access to the two views of the layout_search_hot_game_recommend layout: a title
 * TextView and a RecyclerView. The static inflate overloads build the view tree from that layout,
 * and bind wraps a tree that already exists. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the actual work. The
 * Impl subclass looks the views up and hands them to the protected constructor.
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

public abstract class LayoutSearchHotGameRecommendBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  /**
   * Stores the views supplied by the subclass. _localFieldCount goes on to ViewDataBinding, and
   * both view arguments are annotated as non-null.
   */
  protected LayoutSearchHotGameRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.title = title;
  }

  @NonNull
  public static LayoutSearchHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<LayoutSearchHotGameRecommendBinding>inflateInternal(inflater, R.layout.layout_search_hot_game_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchHotGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is not attached to any view group.
    return ViewDataBinding.<LayoutSearchHotGameRecommendBinding>inflateInternal(inflater, R.layout.layout_search_hot_game_recommend, null, false, component);
  }

  public static LayoutSearchHotGameRecommendBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchHotGameRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from layout_search_hot_game_recommend; the generic binding that bind
    // returns is cast to this type.
    return (LayoutSearchHotGameRecommendBinding)bind(component, view, R.layout.layout_search_hot_game_recommend);
  }
}
