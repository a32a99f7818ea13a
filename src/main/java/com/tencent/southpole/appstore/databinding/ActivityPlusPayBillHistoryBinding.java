/*
 * Declares the typed view holder for activity_plus_pay_bill_history: an action bar, an empty-state
 * layout, a Lottie loading view, a LoadingLayout, and a RecyclerView inside a SmartRefreshLayout.
 * It also holds one bindable variable, a PlusPayBillHistoryAdapter. A subclass implements
 * setAdapter, which stores the adapter in mAdapter, where getAdapter reads it back. The static
 * inflate and bind overloads delegate to ViewDataBinding with
 * R.layout.activity_plus_pay_bill_history, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.adapter.PlusPayBillHistoryAdapter;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

public abstract class ActivityPlusPayBillHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar customActionBar;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The layout can read this adapter in its binding expressions. It is null until setAdapter is
   * called.
   */
  @Bindable
  protected PlusPayBillHistoryAdapter mAdapter;

  /**
   * The subclass passes in the six views, already cast, and they are stored in final fields.
   * mAdapter is not set here.
   */
  protected ActivityPlusPayBillHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomActionBar customActionBar, RelativeLayout empty,
      LottieAnimationView loading, LoadingLayout loadingLayout, RecyclerView recycle,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customActionBar = customActionBar;
    this.empty = empty;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implemented by the concrete binding, which decides how a new adapter is stored and when the
   * views are rebound.
   */
  public abstract void setAdapter(@Nullable PlusPayBillHistoryAdapter adapter);

  @Nullable
  public PlusPayBillHistoryAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityPlusPayBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlusPayBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlusPayBillHistoryBinding>inflateInternal(inflater, R.layout.activity_plus_pay_bill_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlusPayBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlusPayBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlusPayBillHistoryBinding>inflateInternal(inflater, R.layout.activity_plus_pay_bill_history, null, false, component);
  }

  /**
   * Wraps a view hierarchy that was already inflated from this layout.
   */
  public static ActivityPlusPayBillHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlusPayBillHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPlusPayBillHistoryBinding)bind(component, view, R.layout.activity_plus_pay_bill_history);
  }
}
