/*
 * Declares the typed view holder for activity_welfare_app_home. The constructor stores the action
 * bar, the loading layout and the recycler view that a concrete subclass has found, and mViewModel
 * keeps what the subclass's setViewModel stores. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads reach
 * ViewDataBinding.bind, and both return the concrete binding registered for the layout.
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
 * Binding for activity_welfare_app_home: the game's gift list under an action bar, with its
 * loading layout.
 */
public abstract class ActivityWelfareAppHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.tencent.southpole.widgets.actionbar.CustomActionBar actionBar;

  @NonNull
  public final com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout loadingLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Holds whatever the last setViewModel call stored. getViewModel returns null until setViewModel
   * runs.
   */
  @Bindable
  protected com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * follow the order in which the subclass passes them.
   */
  protected ActivityWelfareAppHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.tencent.southpole.widgets.actionbar.CustomActionBar actionBar
      , com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout loadingLayout
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel viewModel);

  @Nullable
  public com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWelfareAppHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareAppHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return ViewDataBinding.<ActivityWelfareAppHomeBinding>inflateInternal(inflater, R.layout.activity_welfare_app_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelfareAppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareAppHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attaching, the layout's root layout parameters are not applied.
    return ViewDataBinding.<ActivityWelfareAppHomeBinding>inflateInternal(inflater, R.layout.activity_welfare_app_home, null, false, component);
  }

  public static ActivityWelfareAppHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareAppHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view is the root of an activity_welfare_app_home inflation.
    return (ActivityWelfareAppHomeBinding)bind(component, view, R.layout.activity_welfare_app_home);
  }
}
