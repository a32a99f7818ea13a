/*
 * Gives typed access to the three views of layout category_tab_fragment and the static ways to
 * create the binding. The inflate overloads build a new tree from the layout, while bind wraps a
 * tree that already exists. Overloads without a component argument take
 * DataBindingUtil.getDefaultComponent() and forward, so only the component-taking versions load
 * the layout.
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
 * Binding for category_tab_fragment: a tab strip over a view pager, and the loading layout.
 */
public abstract class CategoryTabFragmentBinding extends ViewDataBinding {
  /**
   * Assigned from slot 1 of the mapped array in CategoryTabFragmentBindingImpl.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager appCategoryViewpage;

  /**
   * Assigned from slot 2 of the mapped array.
   */
  @NonNull
  public final com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout loadingLayout;

  /**
   * Assigned from slot 3 of the mapped array.
   */
  @NonNull
  public final com.tencent.tablayout.SlidingTabLayout tablayout;

  /**
   * Parameters arrive in the order appCategoryViewpage, loadingLayout, tablayout; the local field
   * count is the number of observed fields, 0 in CategoryTabFragmentBindingImpl.
   */
  protected CategoryTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.viewpager.widget.ViewPager appCategoryViewpage
      , com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout loadingLayout
      , com.tencent.tablayout.SlidingTabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCategoryViewpage = appCategoryViewpage;
    this.loadingLayout = loadingLayout;
    this.tablayout = tablayout;
  }

  @NonNull
  public static CategoryTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the tree is returned detached.
    return ViewDataBinding.<CategoryTabFragmentBinding>inflateInternal(inflater, R.layout.category_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<CategoryTabFragmentBinding>inflateInternal(inflater, R.layout.category_tab_fragment, null, false, component);
  }

  public static CategoryTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding is built for category_tab_fragment.
    return (CategoryTabFragmentBinding)bind(component, view, R.layout.category_tab_fragment);
  }
}
