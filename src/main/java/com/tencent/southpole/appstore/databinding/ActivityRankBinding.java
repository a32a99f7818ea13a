/*
 * Declares the binding type for the activity_rank layout: an action bar, a ViewPager and a
 * SlidingTabLayout held as final fields, plus static factories that build the binding. Each
 * non-deprecated overload passes DataBindingUtil's default component to a deprecated one, which
 * either inflates R.layout.activity_rank or binds an already inflated view.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;
import com.tencent.tablayout.SlidingTabLayout;

public abstract class ActivityRankBinding extends ViewDataBinding {

  @NonNull
  public final CustomActionBar customActionBar;

  @NonNull
  public final ViewPager rankViewPager;

  @NonNull
  public final SlidingTabLayout tablayout;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks. The three
   * views are assigned once and never change.
   */
  protected ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBar customActionBar, ViewPager rankViewPager, SlidingTabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customActionBar = customActionBar;
    this.rankViewPager = rankViewPager;
    this.tablayout = tablayout;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. root may be null.
   */
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching to one.
   */
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, null, false, component);
  }

  public static ActivityRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already laid out from activity_rank and casts the result to this type.
    return (ActivityRankBinding)bind(component, view, R.layout.activity_rank);
  }
}
