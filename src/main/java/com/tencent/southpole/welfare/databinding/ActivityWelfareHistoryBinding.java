/*
 * Hands out the six views of the activity_welfare_history layout as final fields and offers static
 * ways to get an instance. The inflate overloads build the view tree from the layout resource, and
 * the bind overloads wrap a view that already exists. Both paths end in ViewDataBinding, which
 * creates the concrete subclass; that subclass fills the fields through the protected constructor.
 * No variables are declared, so callers only read the view fields once the binding exists.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

/**
 * Binding for activity_welfare_history: the received gift list with its refresh and loading
 * layouts and the welfare-off frame.
 */
public abstract class ActivityWelfareHistoryBinding extends ViewDataBinding {
  @NonNull
  public final com.tencent.southpole.widgets.actionbar.CustomActionBar customActionBar;

  @NonNull
  public final android.view.View enableWelfare;

  @NonNull
  public final com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout loadingLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.view.View welfareDisableFrame;

  /**
   * Called only by a subclass with views it has already found. _localFieldCount is the number of
   * observed values, and the subclass for this layout passes zero.
   */
  protected ActivityWelfareHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.tencent.southpole.widgets.actionbar.CustomActionBar customActionBar
      , android.view.View enableWelfare
      , com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout loadingLayout
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
      , android.view.View welfareDisableFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customActionBar = customActionBar;
    this.enableWelfare = enableWelfare;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.welfareDisableFrame = welfareDisableFrame;
  }

  @NonNull
  public static ActivityWelfareHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. When attachToRoot is true the new tree
    // is added to root; when false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelfareHistoryBinding>inflateInternal(inflater, R.layout.activity_welfare_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelfareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until it is added to
    // one.
    return ViewDataBinding.<ActivityWelfareHistoryBinding>inflateInternal(inflater, R.layout.activity_welfare_history, null, false, component);
  }

  public static ActivityWelfareHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_welfare_history.
    return (ActivityWelfareHistoryBinding)bind(component, view, R.layout.activity_welfare_history);
  }
}
