/*
 * Declares the typed view holder for the activity_more layout: an action bar, a Lottie loading
 * view, a RecyclerView inside a SmartRefreshLayout, and a LoadingLayout. Its static inflate and
 * bind overloads all end up in ViewDataBinding, which creates the concrete binding for
 * R.layout.activity_more. The overloads without a component argument pass the default component
 * from DataBindingUtil. The class declares no variables, so it only gives callers typed access to
 * these views.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar customActionBar;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingLayout southLayout;

  /**
   * The subclass supplies the views, already cast from its bindings array. They are stored once as
   * final fields, so callers reach them without findViewById.
   */
  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBar customActionBar, LottieAnimationView loading, RecyclerView recyview,
      SmartRefreshLayout refreshLayout, LoadingLayout southLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customActionBar = customActionBar;
    this.loading = loading;
    this.recyview = recyview;
    this.refreshLayout = refreshLayout;
    this.southLayout = southLayout;
  }

  /**
   * Inflates into root. attachToRoot decides whether the new views are added to root, which
   * follows the usual LayoutInflater rule.
   */
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through inflateInternal with this layout id and an explicit binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, null, false, component);
  }

  /**
   * Binds an existing view hierarchy that was already inflated from activity_more, instead of
   * inflating a new one.
   */
  public static ActivityMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoreBinding)bind(component, view, R.layout.activity_more);
  }
}
