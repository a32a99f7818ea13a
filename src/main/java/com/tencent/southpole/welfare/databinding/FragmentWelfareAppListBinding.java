/*
 * Exposes four views of fragment_welfare_app_list as final fields: a recycler view, a refresh
 * layout and two plain views. It also carries one bindable view model. The inflate overloads build
 * the tree from the layout resource and the bind overloads wrap an existing tree; both return the
 * concrete subclass that implements setViewModel. getViewModel returns the last value stored by
 * that setter, or null before any call.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

/**
 * Binding for fragment_welfare_app_list: the game list with its refresh layout and the welfare-off
 * frame.
 */
public abstract class FragmentWelfareAppListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View enableWelfare;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.view.View welfareDisableFrame;

  @Bindable
  protected com.tencent.southpole.welfare.viewmodel.WelfareAppListViewModel mViewModel;

  /**
   * The views are passed in by the subclass after it has found them in one pass over the tree.
   */
  protected FragmentWelfareAppListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View enableWelfare
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
      , android.view.View welfareDisableFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableWelfare = enableWelfare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.welfareDisableFrame = welfareDisableFrame;
  }

  public abstract void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.WelfareAppListViewModel viewModel);

  @Nullable
  public com.tencent.southpole.welfare.viewmodel.WelfareAppListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWelfareAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root, which may be null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareAppListBinding>inflateInternal(inflater, R.layout.fragment_welfare_app_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelfareAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root has no container layout parameters until it is added to one.
    return ViewDataBinding.<FragmentWelfareAppListBinding>inflateInternal(inflater, R.layout.fragment_welfare_app_list, null, false, component);
  }

  public static FragmentWelfareAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareAppListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to come from fragment_welfare_app_list.
    return (FragmentWelfareAppListBinding)bind(component, view, R.layout.fragment_welfare_app_list);
  }
}
